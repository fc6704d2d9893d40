/*
 * Base of the backup and switch interfaces: both reads answer through ITuyaDataCallback, and
 * onDestroy ends the handle.
 */
package com.tuya.smart.sdk.api.wifibackup.api;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiListInfo;
import com.tuya.smart.sdk.api.wifibackup.api.bean.CurrentWifiInfoBean;

/**
 * A device's Wi-Fi networks, asked over the device channel: its backup networks and the network it
 * uses now.
 */
public interface ITuyaWifiBase {
    void getBackupWifiList(ITuyaDataCallback<BackupWifiListInfo> callback);

    void getCurrentWifiInfo(ITuyaDataCallback<CurrentWifiInfoBean> callback);

    void onDestroy();
}
