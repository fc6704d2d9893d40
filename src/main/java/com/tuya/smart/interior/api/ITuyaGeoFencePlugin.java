package com.tuya.smart.interior.api;

public interface ITuyaGeoFencePlugin {
    String getGeoFenceInstance();
}
