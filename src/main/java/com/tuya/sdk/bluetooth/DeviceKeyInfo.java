/*
 * Plain holder for one BLE device's session ids and keys, with no logic. Every field is public and
 * unchecked. Each field starts as null, or false for newAuthKey, until a caller sets it. The P4
 * group, secretKey to devicePublicId, sits apart from the key, password and channelKey group.
 */
package com.tuya.sdk.bluetooth;

/** The ids and keys of a BLE device a protocol delegate's session works with. */
public class DeviceKeyInfo {
    public String uuid;
    public String localKey;
    public String loginKey;
    public String deviceUuid;
    public String devId;
    public boolean newAuthKey;
    public byte[] srand;
    public String authKey;
    public String sessionHex;
    public String secretHex;
    /** The key the phone pairs the device with, the pairing password and the data channel key. */
    public String key;
    public String password;
    public String channelKey;
    /** P4: the device's secret key and auth secret (hex), the key the phone gives it (device key),
     *  the key shared with the server (server key) and the device's public id. */
    public String secretKey;
    public String authSecret;
    public String deviceKey;
    public String serverKey;
    public String devicePublicId;
}
