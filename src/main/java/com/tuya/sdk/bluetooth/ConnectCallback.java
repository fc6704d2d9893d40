/*
 * Each callback names the device by its MAC; failures add an error code and message.
 */
package com.tuya.sdk.bluetooth;

/**
 * Outcome of a BLE connection attempt, and its later loss.
 */
public interface ConnectCallback {
    void onConnectSuccess(String mac);

    void onConnectFailed(String mac, int errCode, String message);

    void onDisconnected(String mac);
}
