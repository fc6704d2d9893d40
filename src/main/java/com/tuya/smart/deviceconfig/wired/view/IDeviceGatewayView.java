package com.tuya.smart.deviceconfig.wired.view;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * Screen listing the home's gateways that take sub-devices: a(list) shows them.
 */
public interface IDeviceGatewayView {

    void a(List<DeviceBean> gateways);

    void finishActivity();
}
