/*
 * Callbacks an editing presenter uses to report the device's current network, its backup list, and
 * when it is offline.
 */
package com.tuya.smart.netpool.view;

import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;

import java.util.List;

/**
 * Screen editing a device's backup networks: showCurrentWifi(current) the network it uses,
 * showBackupList(list) the backup list, showDeviceOffline() the device is offline.
 */
public interface IStandbyNetView {
    void showCurrentWifi(BackupWifiBean current);

    void showBackupList(List<BackupWifiBean> backupList);

    void showDeviceOffline();
}
