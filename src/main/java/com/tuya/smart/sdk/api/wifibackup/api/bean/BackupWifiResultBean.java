package com.tuya.smart.sdk.api.wifibackup.api.bean;

/**
 * A device's answer to saving its backup networks.
 */
public class BackupWifiResultBean extends BaseInfo {
}
