/*
 * Runs AP mode: startConfig needs a Context plus SSID, password and token, stopConfig ends it, and
 * ackUpdate takes an SSID.
 */
package com.tuya.smart.interior.hardware;

import android.content.Context;

/** Sends Wi-Fi credentials and token to a device's own access point (AP mode). */
public interface ITuyaAPConfig {
    void ackUpdate(String ssid);

    void stopConfig();

    void startConfig(Context context, String ssid, String password, String token);
}
