/*
 * Callbacks a network-switching presenter uses to report the device's state, its current and
 * backup networks, and the phone's own network.
 */
package com.tuya.smart.netpool.view;

import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;

import java.util.List;

/**
 * Screen switching a device's Wi-Fi: showDeviceOffline() the device is offline, showDeviceWifi(ssid,
 * signal) the device's network, showBackupList(list) its backup networks, showPhoneWifi(ssid) the
 * phone's own network.
 */
public interface IDeviceNetListView {
    void showDeviceOffline();

    void showDeviceWifi(String ssid, int signal);

    void showBackupList(List<BackupWifiBean> backupList);

    void showPhoneWifi(String phoneSsid);
}
