/*
 * Receives session events from a protocol delegate; time requests fall through to onEvent unless
 * overridden.
 */
package com.tuya.sdk.bluetooth;

/** Hears about a protocol delegate's session. */
public interface SessionListener {
    void onEvent(DeviceEvent event);

    /** A P4 device asks for the time. */
    default void onTimeRequest(TimeRequest request) {
        onEvent(request);
    }
}
