/*
 * A mutable row model for one sub-device offered for sharing. Only the id, the name and the
 * selected flag can be read back; the other fields have setters but no getters here.
 * ShareSubDeviceActivity writes selected from its checked rows before it asks its presenter to
 * share.
 */
package com.tuya.smart.sharedevice.bean;

public class ShareSubDeviceBean {
    private String deviceId;
    private String deviceName;
    private String deviceIcon;
    private String deviceBelongHome;
    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    private Boolean online;
    /**
     * Starts false, and is overwritten on every share press from the checked state of the matching
     * list row.
     */
    private boolean selected;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public void setDeviceBelongHome(String deviceBelongHome) {
        this.deviceBelongHome = deviceBelongHome;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
