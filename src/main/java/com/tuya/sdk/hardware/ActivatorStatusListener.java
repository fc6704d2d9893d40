/*
 * Implemented by the owner of a pairing run, and handed to a DeviceSearch through
 * setStatusListener.
 */
package com.tuya.sdk.hardware;

import java.util.Map;

/** Told each step of a pairing run (the fields of the pairing report) and gives the report's trace id. */
public interface ActivatorStatusListener {
    void onStatusChange(String status, Map<String, Object> fields);

    String getTraceId();
}
