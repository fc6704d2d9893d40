/*
 * Looks up the stat service by its class name in the app's service manager on every call. Each
 * value is converted to text, and the event id is passed on with that text map. With no service
 * the event is dropped silently.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppServices;

/**
 * Hands an SDK event and its values to the app's stat service; nothing happens without one.
 */
public final class EventTracker {
    public static void trackEvent(String eventId, Map<String, Object> params) {
        StatService service = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());
        if (service == null) {
            return;
        }
        // Null params give an empty map rather than a skipped event.
        Map<String, String> values = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf turns a null value into the text "null" and the number 3 into
                // "3".
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        service.a(eventId, values);
    }
}
