/*
 * A mutable holder with public fields that a pairing flow fills and reads. params carries the
 * flow's free-form settings by key.
 */
package com.tuya.sdk.ble.core.connect.bean;

import java.util.Map;

/**
 * What a pairing attempt knows of its device: address, ids, names, bind state and the pairing
 * parameters (ssid, password, token, ...).
 */
public class PairBean {
    public String address;
    public int deviceType;
    public String loginKey;
    public String devId;
    public boolean isPaired;
    public String uuid;
    public String productId;
    public String devName;
    /**
     * Keys and value types are whatever the caller puts in; nothing here checks them.
     */
    public Map<String, Object> params;
    public boolean isBind;
    public boolean isShare;
    public boolean isForce;
    public String extra;
    /** True when the device is to be given Wi-Fi credentials (params ssid, password, token). */
    public boolean wifiConfig;

    /** Read by BleWifiController as "this attempt sends the Wi-Fi credentials" (see wifiConfig). */
    public boolean isNoConfig() {
        return wifiConfig;
    }
}
