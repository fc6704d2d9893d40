/*
 * An abstract service whose overloads take an event id with no parameters, with string-valued
 * parameters or with object-valued parameters; subclasses supply the reporting.
 */
package com.tuya.smart.statapi;

import java.util.Map;

import unnamed.Service2;

/**
 * Analytics events. a/event/trackEvent report an event id with optional parameters.
 */
public abstract class StatService extends Service2 {

    public abstract void a(String eventId);

    public abstract void a(String eventId, Map<String, String> params);

    public abstract void b(String eventId, Map<String, Object> params);

    public abstract void event(String eventId);

    public abstract void event(String eventId, Map<String, Object> params);

    public abstract void trackEvent(String eventId, Map<String, Object> params);
}
