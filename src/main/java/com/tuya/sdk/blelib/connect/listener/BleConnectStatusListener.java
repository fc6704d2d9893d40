/*
 * Callback that reports each connection status change of a device by its address.
 */
package com.tuya.sdk.blelib.connect.listener;

/**
 * Connection changes of a device: status 16 connected, 32 disconnected.
 */
public interface BleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
