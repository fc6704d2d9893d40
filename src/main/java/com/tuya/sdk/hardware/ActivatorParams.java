/*
 * An immutable holder of the three pairing values. Nothing here checks them, so null or empty
 * values pass straight through to whoever reads them.
 */
package com.tuya.sdk.hardware;

/** What a Wi-Fi pairing run sends: the network's ssid and password and the pairing token. */
public class ActivatorParams {
    private final String ssid;
    private final String password;
    private final String token;

    public ActivatorParams(String ssid, String password, String token) {
        this.ssid = ssid;
        this.password = password;
        this.token = token;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }
}
