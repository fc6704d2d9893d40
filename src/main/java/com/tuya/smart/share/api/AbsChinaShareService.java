package com.tuya.smart.share.api;

public abstract class AbsChinaShareService extends unnamed.Service2 {
}
