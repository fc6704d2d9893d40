/*
 * Holds the four values a BLE device returns for its information query. The setters store values
 * as given, and the getters return them unchanged, with no parsing or checks.
 */
package com.tuya.sdk.ble.core.bean;

/**
 * A BLE device's answer to the device information query: its firmware and protocol versions, the
 * random it salts the session keys with and its auth key.
 */
public class BLEDevInfoBean {
    /**
     * Both versions stay the device's strings; nothing here parses or compares them.
     */
    private String deviceVersionString;
    private String protocalVersionString;
    /**
     * Stored and returned as the same array, so a caller that changes it changes this bean.
     */
    private byte[] random;
    private String authKeyString;

    public String getDeviceVersionString() {
        return deviceVersionString;
    }

    public void setDeviceVersionString(String deviceVersionString) {
        this.deviceVersionString = deviceVersionString;
    }

    public String getProtocalVersionString() {
        return protocalVersionString;
    }

    public void setProtocalVersionString(String protocalVersionString) {
        this.protocalVersionString = protocalVersionString;
    }

    public byte[] getRandom() {
        return random;
    }

    public void setRandom(byte[] random) {
        this.random = random;
    }

    public String getAuthKeyString() {
        return authKeyString;
    }

    public void setAuthKeyString(String authKeyString) {
        this.authKeyString = authKeyString;
    }
}
