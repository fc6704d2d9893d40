/*
 * Extends BaseInfo with public fields; signal is an int, not text.
 */
package com.tuya.smart.sdk.api.wifibackup.api.bean;

/**
 * The network a device uses now: name, signal, its hash, and network 0 (Wi-Fi) or 1 (wired).
 */
public class CurrentWifiInfoBean extends BaseInfo {
    public int network;
    public String ssid;
    public int signal;
    public String hash;
}
