package com.tuya.smart.interior.api;

public interface ITuyaGeoFenceOperatePlugin {
    void getGeoFenceOperateInstance();
}
