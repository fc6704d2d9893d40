/*
 * One callback per reported event; the event's type tells how to read its data.
 */
package com.tuya.sdk.bluetooth;

/**
 * Hears the events a device's session reports (time acknowledged, ...).
 */
public interface DeviceEventListener {
    void onDeviceEvent(DeviceEvent event);
}
