/*
 * Plain data holder with public fields and no accessors.
 */
package com.tuya.smart.sdk.api.wifibackup.api.bean;

/**
 * A backup network of a device: its name, the hash of local key, name and password, and the
 * password of a network just added (sent encrypted only).
 */
public class BackupWifiBean {
    public String ssid;
    public String hash;
    public String passwd;
}
