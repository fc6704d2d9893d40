/*
 * Holds one immutable OTA status code; readers map it to an outcome through getStatus.
 */
package com.tuya.sdk.ble.core.bean;

/**
 * A BLE device's OTA outcome: 0 upgraded, 1 failed, anything else an unknown failure.
 */
public class BLEOtaBean {
    private final int status;

    public BLEOtaBean(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
