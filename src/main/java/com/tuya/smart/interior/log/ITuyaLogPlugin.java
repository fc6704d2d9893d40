package com.tuya.smart.interior.log;

import java.util.Map;

/** The SDK's event log (usage/diagnostic events by id); optional, looked up through PluginManager. */
public interface ITuyaLogPlugin {
    void event(String eventId, Map<String, ?> params);

    void temporaryEvent(String eventId, Map<String, ?> params);
}
