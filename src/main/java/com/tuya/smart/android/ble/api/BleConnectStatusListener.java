/*
 * Connection callback for a bound device, keyed by devId, with a connected flag.
 */
package com.tuya.smart.android.ble.api;

public interface BleConnectStatusListener {
    void onConnectStatusChanged(String devId, boolean connected);
}
