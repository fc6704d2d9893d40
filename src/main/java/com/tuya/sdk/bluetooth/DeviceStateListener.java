/*
 * Single callback taking the device mac and its new status as text.
 */
package com.tuya.sdk.bluetooth;

/** Hears a BLE device's connection status changes. */
public interface DeviceStateListener {
    void onStatusChanged2(String mac, String status);
}
