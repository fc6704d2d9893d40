/*
 * Passed to ITuyaBleOperator.connectBleDevice, with the address that was connected.
 */
package com.tuya.smart.android.ble.api;

/**
 * Result of connecting to a BLE device by address: code 0 is success.
 */
public interface LeConnectResponse {
    void onConnectResult(String address, int code);
}
