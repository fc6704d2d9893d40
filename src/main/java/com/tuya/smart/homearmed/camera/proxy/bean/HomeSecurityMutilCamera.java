/*
 * Pairs a camera device with its channel and display order in a list, and decides whether the
 * camera can be played.
 */
package com.tuya.smart.homearmed.camera.proxy.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * A camera played in the security page's list: its device, the channel (the list position) and
 * display order. A camera that is offline cannot be played there.
 */
public class HomeSecurityMutilCamera {
    private DeviceBean deviceBean;
    private int channelId;
    private int desplayOrder;

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getDesplayOrder() {
        return desplayOrder;
    }

    public void setDesplayOrder(int desplayOrder) {
        this.desplayOrder = desplayOrder;
    }

    /**
     * True when no device is set or the device reports offline. The null check comes first, so
     * getIsOnline is never called on null.
     */
    public boolean isNotSupport() {
        return deviceBean == null || !deviceBean.getIsOnline();
    }
}
