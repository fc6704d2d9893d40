/*
 * Gets the event code, the repeat key that groups the events, and every parameter map gathered
 * under that key.
 */
package com.tuya.smart.sdk.api;

import java.util.List;
import java.util.Map;

/**
 * Turns the collected parameters of a repeated (temporary) event into the events to report, or
 * null to report none.
 */
public interface ITemporaryCallBack {
    List<Map<String, Object>> onHandler(String eventCode, String repeatKey, List<Map<String, Object>> params);
}
