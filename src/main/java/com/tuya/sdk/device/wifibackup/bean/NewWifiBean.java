/*
 * Sent as the data of a WifiCommonBean. Callers set pubkey first, and encryptWifiBean then fills
 * iv, data and hmac.
 */
package com.tuya.sdk.device.wifibackup.bean;

import com.tuya.smart.sdk.api.wifibackup.api.bean.BaseInfo;

/**
 * A new network for a device, encrypted with the exchanged key: iv, the encrypted data and its
 * hmac, plus the app's public key.
 */
public class NewWifiBean extends BaseInfo {
    public String pubkey;
    public String iv;
    public String data;
    public String hmac;
}
