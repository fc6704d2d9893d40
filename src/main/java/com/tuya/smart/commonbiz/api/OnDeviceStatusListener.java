/*
 * Per-device callbacks keyed by devId, each with an empty default body, so implementers override
 * only what they need.
 */
package com.tuya.smart.commonbiz.api;

/**
 * Told about the data points, online state and info of devices. Implement only the calls you need.
 */
public interface OnDeviceStatusListener {

    default void onDpUpdate(String devId, String dpStr) {
    }

    default void onStatusChanged(String devId, boolean online) {
    }

    default void onDevInfoUpdate(String devId) {
    }
}
