/*
 * Declares the event log the SDK reports to, with each event given by an id and a parameter map.
 */
package com.tuya.smart.interior.log;

import java.util.Map;

/** The SDK's event log (usage/diagnostic events by id); optional, looked up through PluginManager. */
public interface ITuyaLogPlugin {
    void event(String eventId, Map<String, ?> params);

    void temporaryEvent(String eventId, Map<String, ?> params);

    /** A repeated event collected up to count times; the callback turns the collected ones into the events reported. */
    default void temporaryEvent(String eventId, String eventCode, Map<String, ?> params, int count,
                                com.tuya.smart.sdk.api.ITemporaryCallBack callBack) {
        // The default ignores eventCode, count and callBack, and reports the event once as a plain
        // temporary event; only an implementation that overrides it collects repeats.
        temporaryEvent(eventId, params);
    }
}
