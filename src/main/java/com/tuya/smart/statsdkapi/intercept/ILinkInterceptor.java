/*
 * AnalysisManager.endEvent reports whatever map this returns, including its "list".
 */
package com.tuya.smart.statsdkapi.intercept;

import java.util.Map;

/** Reshapes a finished link event's parameters before it is reported. */
public interface ILinkInterceptor {
    Map<String, Object> onInterceptor(Map<String, Object> params);
}
