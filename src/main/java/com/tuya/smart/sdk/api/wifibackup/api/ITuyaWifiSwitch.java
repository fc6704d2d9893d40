/*
 * Both switch calls answer with a SwitchWifiResultBean. The backup switch takes a hash as found in
 * the BackupWifiBean entries of getBackupWifiList.
 */
package com.tuya.smart.sdk.api.wifibackup.api;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.wifibackup.api.bean.SwitchWifiResultBean;

/**
 * Moves a device to another Wi-Fi network: a new one (name and password, sent encrypted) or one of
 * its backup networks (by hash).
 */
public interface ITuyaWifiSwitch extends ITuyaWifiBase {
    void switchToNewWifi(String ssid, String password, ITuyaDataCallback<SwitchWifiResultBean> callback);

    void switchToBackupWifi(String hash, ITuyaDataCallback<SwitchWifiResultBean> callback);
}
