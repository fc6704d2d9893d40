/*
 * RSSI callback that passes a success flag alongside the reading.
 */
package com.tuya.smart.android.ble.api;

public interface BleRssiListener {
    void onResult(boolean isSuccess, int rssi);
}
