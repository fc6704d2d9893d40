package com.tuya.sdk.bluetooth;

/**
 * Result of a BLE command.
 */
public interface CommandListener {
    void onComplete();

    void onError(Exception e);
}
