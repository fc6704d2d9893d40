/*
 * Three callbacks: found device ids, completion, and failure carrying only a message string.
 */
package com.tuya.smart.deviceconfig.api;

import java.util.List;

/** Outcome of the add-device flow: devices found (ids), done, or failed with a message/action. */
public interface ITuyaDeviceActiveListener {
    void onDevicesFound(List<String> devIds);

    void onActiveDone();

    void onActiveFailed(String message);
}
