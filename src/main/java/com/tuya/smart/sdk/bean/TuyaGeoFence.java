package com.tuya.smart.sdk.bean;

public class TuyaGeoFence {
}
