/*
 * A plain mutable holder with no logic. The list screens draw the name from deviceBean after "[x]
 * " or "[ ] " taken from checked, so deviceBean must be set before a bean is shown. online and
 * checked read false, and the strings read null, until they are set.
 */
package com.tuya.smart.panel.group.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * A device offered in a group's member list: the device, where it is (home and room), whether it is online and chosen.
 */
public class GroupDeviceDetailBean {
    private DeviceBean deviceBean;
    private String productId;
    private String belongHomeName;
    private String belongRoomName;
    private boolean online;
    /**
     * Starts false. The screens hand out their live list, so setting this on a bean already shown
     * changes what the next refreshList draws.
     */
    private boolean checked;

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

    public String getBelongHomeName() {
        return belongHomeName;
    }

    public void setBelongHomeName(String belongHomeName) {
        this.belongHomeName = belongHomeName;
    }

    public String getBelongRoomName() {
        return belongRoomName;
    }

    public void setBelongRoomName(String belongRoomName) {
        this.belongRoomName = belongRoomName;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
