/*
 * Groups the status kinds of a device's firmware upgrade under one callback type.
 */
package com.tuya.smart.home.sdk.callback;

/**
 * Told a device's firmware upgrade status; its status kinds.
 */
public interface ITuyaDeviceUpgradeStatusCallback {

    enum UpgradeStatusEnum {
    }
}
