/*
 * Plain data holder with getters and setters only. The three flags are independent booleans that
 * start false, so a bean whose flags were never set reads as unchecked and offline.
 */
package com.tuya.smart.android.device.bean;

/**
 * A device the cloud offers for a group: whether it is already in the group (checked) and whether
 * it and its gateway are online.
 */
public class GroupDeviceRespBean {
    private String devId;
    private String productId;
    private boolean checked;
    private boolean devOnline;
    /**
     * Gateway status is kept apart from the device's own, so a device can read online while its
     * gateway reads offline, or the other way round.
     */
    private boolean gwOnline;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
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

    public boolean isDevOnline() {
        return devOnline;
    }

    public void setDevOnline(boolean devOnline) {
        this.devOnline = devOnline;
    }

    public boolean isGwOnline() {
        return gwOnline;
    }

    public void setGwOnline(boolean gwOnline) {
        this.gwOnline = gwOnline;
    }
}
