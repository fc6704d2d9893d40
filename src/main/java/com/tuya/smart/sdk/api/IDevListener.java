/*
 * Callback set for devices. Every method names the device by devId, so one implementation can tell
 * the events of several devices apart.
 */
package com.tuya.smart.sdk.api;

/**
 * Events of one device: data-point reports, removal, online state and info changes.
 */
public interface IDevListener {
    /**
     * @param dpStr the reported data points as a JSON object, e.g. {"1":true}
     */
    void onDpUpdate(String devId, String dpStr);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);
}
