/*
 * Gets each result as a raw, unparsed string.
 */
package com.tuya.smart.interior.hardware;

/** Told the pairing results LAN devices report. */
public interface IDeviceHardwareConfigListener {
    void onDevConfigResult(String result);
}
