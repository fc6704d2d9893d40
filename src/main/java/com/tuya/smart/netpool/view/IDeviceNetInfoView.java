package com.tuya.smart.netpool.view;

import com.tuya.smart.sdk.api.wifibackup.api.bean.CurrentWifiInfoBean;

/**
 * Screen of a device's network: a() the device is offline, a(info) it is on Wi-Fi, b(info) it is
 * wired.
 */
public interface IDeviceNetInfoView {
    void a();

    void a(CurrentWifiInfoBean info);

    void b(CurrentWifiInfoBean info);
}
