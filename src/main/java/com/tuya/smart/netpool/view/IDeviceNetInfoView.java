/*
 * One callback for each state of the device's link: offline, Wi-Fi or wired. The two online states
 * carry the network info.
 */
package com.tuya.smart.netpool.view;

import com.tuya.smart.sdk.api.wifibackup.api.bean.CurrentWifiInfoBean;

/**
 * Screen of a device's network: showDeviceOffline() the device is offline, showWifiInfo(info) it is
 * on Wi-Fi, showWiredInfo(info) it is wired.
 */
public interface IDeviceNetInfoView {
    void showDeviceOffline();

    void showWifiInfo(CurrentWifiInfoBean info);

    void showWiredInfo(CurrentWifiInfoBean info);
}
