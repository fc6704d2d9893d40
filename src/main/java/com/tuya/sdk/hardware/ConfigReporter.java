/*
 * Builds and sends event-log entries for one pairing run. Each report merges params and then extra
 * into a new map, so extra wins when both have the same key. traceId is set last, overriding any
 * traceId passed in. Nothing is sent when the log plugin is absent. The finished and reported
 * flags are only stored in this class.
 */
package com.tuya.sdk.hardware;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.log.ITuyaLogPlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Reports one pairing run to the SDK's event log under one trace id: its type, its steps and its
 * result (each with optional extra fields).
 */
public class ConfigReporter {
    static final String EVENT_TYPE = "device_config_type";
    static final String EVENT_STEP = "device_config_step";
    static final String EVENT_RESULT = "device_config_result";

    /**
     * The id is random for each instance, so one reporter must be used for a whole run if its
     * events are to share an id.
     */
    private final String traceId = UUID.randomUUID().toString();
    private boolean finished;
    private boolean reported;

    public String getTraceId() { return traceId; }
    public boolean isFinished() { return finished; }
    public void setFinished(boolean finished) { this.finished = finished; }
    public boolean isReported() { return reported; }
    public void setReported(boolean reported) { this.reported = reported; }

    public void reportType(Map<String, Object> params, Map<String, Object> extra) {
        report(EVENT_TYPE, params, extra);
    }

    /**
     * Unlike the other two methods, this one takes extra first, but report still merges params
     * before extra.
     */
    public void reportStep(Map<String, Object> extra, Map<String, Object> params) {
        report(EVENT_STEP, params, extra);
    }

    public void reportResult(Map<String, Object> params, Map<String, Object> extra) {
        report(EVENT_RESULT, params, extra);
    }

    private void report(String eventId, Map<String, Object> params, Map<String, Object> extra) {
        ITuyaLogPlugin logPlugin = PluginManager.service(ITuyaLogPlugin.class);
        if (logPlugin == null) {
            return;
        }
        // A fresh map is built each time, so the caller's maps are never changed by the merge or
        // by adding traceId.
        Map<String, Object> event = new HashMap<>();
        if (params != null) {
            event.putAll(params);
        }
        if (extra != null) {
            event.putAll(extra);
        }
        event.put("traceId", traceId);
        logPlugin.event(eventId, event);
    }
}
