/*
 * One callback per answer, carrying the gateway id, the answer type, a success flag and the raw
 * bytes.
 */
package com.tuya.smart.interior.device;

/**
 * Gets a device's answers of one type on the local network.
 */
public interface IDeviceHardwareResponseListener {
    void onResponse(String gwId, int type, boolean success, byte[] payload);
}
