/*
 * Adds writing of the backup list to the reads of ITuyaWifiBase. The device's answer comes back as
 * a BackupWifiResultBean.
 */
package com.tuya.smart.sdk.api.wifibackup.api;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiResultBean;

import java.util.List;

/**
 * Keeps a device's list of backup Wi-Fi networks.
 */
public interface ITuyaWifiBackup extends ITuyaWifiBase {
    void setBackupWifiList(List<BackupWifiBean> list, ITuyaDataCallback<BackupWifiResultBean> callback);
}
