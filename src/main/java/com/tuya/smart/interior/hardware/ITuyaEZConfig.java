/*
 * Unlike AP mode, EZ mode needs no Context, only SSID, password and token.
 */
package com.tuya.smart.interior.hardware;

/** Sends Wi-Fi credentials and token to devices in EZ mode. */
public interface ITuyaEZConfig {
    void startConfig(String ssid, String password, String token);

    void stopConfig();
}
