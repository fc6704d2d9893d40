/*
 * Collects the target address, mesh address, key, encryption flag, vendor id, Wi-Fi credentials,
 * token and result callback through chained setters. build() hands the builder to the
 * WifiInfoAction constructor, which reads every value at once and encodes the payload immediately,
 * so changes made to the builder after build() don't affect that action.
 */
package com.tuya.sdk.bluetooth;

public class WifiInfoBuilder {
    public String address;
    public int meshAddress;
    public byte[] key;
    public BaseCommand.Callback2 callback;
    public boolean encrypted;
    public String password;
    public String ssid;
    public String token;
    public int vendorId;

    public WifiInfoBuilder setAddress(String address) {
        this.address = address;
        return this;
    }

    public BaseCommand.Callback2 getCallback() {
        return callback;
    }

    public String getAddress() {
        return address;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    /**
     * Both getKey and setKey clone the array, so setKey needs a non-null array, and the key must
     * be set before build() because the action reads it in its constructor.
     */
    public byte[] getKey() {
        return key.clone();
    }

    public String getPassword() {
        // A missing password becomes an empty string, which the payload encodes as a zero length;
        // ssid and token get no such default.
        return password==null ? "" : password;
    }

    public String getSsid() {
        return ssid;
    }

    public String getToken() {
        return token;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public int getVendorId() {
        return vendorId;
    }

    public WifiInfoBuilder setKey(byte[] key) {
        this.key = key.clone();
        return this;
    }

    public WifiInfoBuilder setVendorId(int vendorId) {
        this.vendorId = vendorId;
        return this;
    }

    public WifiInfoBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public WifiInfoBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public WifiInfoBuilder setCallback(BaseCommand.Callback2 callback) {
        this.callback = callback;
        return this;
    }

    public WifiInfoBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public WifiInfoBuilder setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
        return this;
    }

    public WifiInfoBuilder setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
        return this;
    }

    public WifiInfoAction build() {
        return new WifiInfoAction(this);
    }

}
