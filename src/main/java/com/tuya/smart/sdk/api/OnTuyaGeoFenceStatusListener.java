package com.tuya.smart.sdk.api;

public interface OnTuyaGeoFenceStatusListener {
}
