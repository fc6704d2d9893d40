package com.tuya.smart.home.sdk.api;

public interface ITuyaZigBeeConfigLocalSceneCallback {
}
