package com.tuya.smart.sdk.api;

public interface ITuyaGeoFenceOperate {
    Object addGeoFence(int p0, com.tuya.smart.sdk.bean.LocationInfo p1, com.tuya.smart.sdk.api.OnTuyaGeoFenceStatusListener p2);
}
