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
    public Map<String, Object> params;
    public boolean isBind;
    public boolean isShare;
    public boolean isForce;
}
