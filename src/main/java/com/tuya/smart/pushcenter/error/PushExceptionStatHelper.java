/*
 * Finds StatService through ServiceLocator by its class name and hands it the "push_exception"
 * event. The map it passes holds the caller's entries plus "code" and "msg".
 */
package com.tuya.smart.pushcenter.error;

import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

import unnamed.ServiceLocator;

/**
 * Reports a push error to the statistics service: the error code and message are added to the
 * given parameters (which may be null).
 */
public final class PushExceptionStatHelper {
    private static final String EVENT_PUSH_EXCEPTION = "push_exception";

    private PushExceptionStatHelper() {
    }

    public static void statException(String errorCode, String message, Map<String, String> params) {
        StatService service = (StatService) ServiceLocator.getInstance().getService(StatService.class.getName());
        // With no service registered the report is dropped and params is left untouched.
        if (service == null) {
            return;
        }
        // A non-null params map is written into, not copied, so the caller's own map gains or
        // overwrites "code" and "msg".
        Map<String, String> values = params == null ? new HashMap<String, String>() : params;
        values.put("code", errorCode);
        values.put("msg", message);
        service.a(EVENT_PUSH_EXCEPTION, values);
    }
}
