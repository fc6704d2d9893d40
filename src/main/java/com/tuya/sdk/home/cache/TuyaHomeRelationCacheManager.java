package com.tuya.sdk.home.cache;

public class TuyaHomeRelationCacheManager {
}
