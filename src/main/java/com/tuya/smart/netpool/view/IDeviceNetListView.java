package com.tuya.smart.netpool.view;

import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;

import java.util.List;

/**
 * Screen switching a device's Wi-Fi: a() the device is offline, a(ssid, signal) the device's
 * network, a(list) its backup networks, a(ssid) the phone's own network.
 */
public interface IDeviceNetListView {
    void a();

    void a(String ssid, int signal);

    void a(List<BackupWifiBean> backupList);

    void a(String phoneSsid);
}
