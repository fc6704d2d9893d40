package com.tuya.smart.netpool.view;

import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;

import java.util.List;

/**
 * Screen editing a device's backup networks: a(current) the network it uses, a(list) the backup
 * list, a() the device is offline.
 */
public interface IStandbyNetView {
    void a(BackupWifiBean current);

    void a(List<BackupWifiBean> backupList);

    void a();
}
