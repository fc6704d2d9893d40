/*
 * Added per address by ITuyaBleOperator.registerBleConnectStatus and removed by
 * unregisterBleConnectStatus.
 */
package com.tuya.smart.android.ble.api;

/**
 * Connection changes of a device by address: status 16 connected, 32 disconnected.
 */
public interface LeConnectStatusResponse {
    void onConnectStatusChanged(String address, int status);
}
