/*
 * Callback that receives a link event's parameter map and returns a parameter map.
 */
package com.tuya.smart.event.stat.api;

import java.util.Map;

/** A caller's hook on a finished link event's parameters (see StatsManager.endEvent). */
public interface ILinkInterceptorCallback {
    Map<String, Object> intercept(Map<String, Object> params);
}
