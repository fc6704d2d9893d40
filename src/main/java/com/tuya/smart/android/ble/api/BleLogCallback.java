/*
 * Added and removed through ITuyaBleManager's registerBusinessLog and unregisterBusinessLog.
 */
package com.tuya.smart.android.ble.api;

/**
 * Receives the BLE stack's business log lines.
 */
public interface BleLogCallback {
    void onLog(String tag, String msg);
}
