/*
 * Forwards an event to the Bluetooth package's EventTracker. The string params are copied into a
 * new HashMap of Object values, and a null params map throws in that copy.
 */
package com.tuya.sdk.device;

import java.util.HashMap;
import java.util.Map;

/** Tracks an SDK event through the statistics service (as the Bluetooth part does). */
final class EventTracker {
    private EventTracker() {
    }

    static void trackEvent(String eventId, Map<String, String> params) {
        com.tuya.sdk.bluetooth.EventTracker.trackEvent(eventId, new HashMap<String, Object>(params));
    }
}
