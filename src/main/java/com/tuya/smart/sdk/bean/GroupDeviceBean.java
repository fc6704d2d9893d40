/*
 * Holds one candidate device for a group as four independent values; productId is stored apart
 * from deviceBean, and nothing here keeps them matching.
 */
package com.tuya.smart.sdk.bean;

/**
 * A device offered for a group: the device, its product, whether it is in the group (checked) and
 * online.
 */
public class GroupDeviceBean {
    private DeviceBean deviceBean;
    private String productId;
    /**
     * Both flags default to false, so a device that was never set reads as unselected and offline.
     */
    private boolean checked;
    private boolean online;

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
