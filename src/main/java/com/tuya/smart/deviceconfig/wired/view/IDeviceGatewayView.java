/*
 * Contract for the screen that lists gateways: it is given the gateways to show and can be told to
 * close.
 */
package com.tuya.smart.deviceconfig.wired.view;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * Screen listing the home's gateways that take sub-devices: showGateways(list) shows them.
 */
public interface IDeviceGatewayView {

    void showGateways(List<DeviceBean> gateways);

    /**
     * Closes the screen; the interface gives no result to pass back.
     */
    void finishActivity();
}
