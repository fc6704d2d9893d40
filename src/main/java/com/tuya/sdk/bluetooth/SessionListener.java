package com.tuya.sdk.bluetooth;

/** Hears about a protocol delegate's session. */
public interface SessionListener {
    void onEvent(DeviceEvent event);
}
