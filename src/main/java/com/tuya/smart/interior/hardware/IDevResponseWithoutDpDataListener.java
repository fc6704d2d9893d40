/*
 * Gets the type, success flag and raw bytes of each such answer, keyed by device id.
 */
package com.tuya.smart.interior.hardware;

/** Told the answers of LAN devices that carry no data points. */
public interface IDevResponseWithoutDpDataListener {
    void onResponse(String devId, int type, boolean success, byte[] data);
}
