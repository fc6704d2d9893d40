/*
 * Added per devId through ITuyaBleManager.registerTransferListener; unregister it with the same
 * instance.
 */
package com.tuya.smart.android.ble.api;

/**
 * Raw data a BLE device sends to the app.
 */
public interface OnBleDataTransferListener {
    void onReceive(byte[] data);
}
