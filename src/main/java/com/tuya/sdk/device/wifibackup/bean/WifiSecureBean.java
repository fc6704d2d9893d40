/*
 * The device's answer to the exchange arrives as this type, and its pubkey is passed to
 * encryptWifiBean as the peer key.
 */
package com.tuya.sdk.device.wifibackup.bean;

import com.tuya.smart.sdk.api.wifibackup.api.bean.BaseInfo;

/**
 * Key exchange with a device: the curve and a public key (the app's in the request, the device's
 * in the answer).
 */
public class WifiSecureBean extends BaseInfo {
    public String curve;
    public String pubkey;
}
