/*
 * An eagerly created singleton that forwards to AnalysisManager.reportEvent with type "Event", so
 * nothing is reported before init and params is copied there.
 */
package com.tuya.smart.statsdk;

import java.util.Map;

/** Reports one plain event ("Event" type) with its parameters. */
public final class EventAnalysisImpl {

    private static final EventAnalysisImpl INSTANCE = new EventAnalysisImpl();

    private EventAnalysisImpl() {
    }

    public static EventAnalysisImpl getInstance() {
        return INSTANCE;
    }

    public void eventStat(String eventId, Map<String, Object> params) {
        AnalysisManager.reportEvent(eventId, "Event", params);
    }
}
