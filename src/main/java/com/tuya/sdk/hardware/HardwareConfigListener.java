package com.tuya.sdk.hardware;

/** Told the result a device reports for its pairing over the LAN. */
public interface HardwareConfigListener {
    void notifyDevConfigResult(String result);
}
