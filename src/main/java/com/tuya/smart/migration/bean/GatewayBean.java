/*
 * Plain holder for one row of the target-gateway list, filled through its setters; it does no
 * checking, so any field may be null.
 */
package com.tuya.smart.migration.bean;

/**
 * A gateway the user can pick as the migration target: its device id, icon, name, the home it
 * is in, and whether it is picked.
 */
public class GatewayBean {
    private String deviceCode;
    private String url;
    private String deviceName;
    private String familyName;
    /**
     * Defaults to false, and a bean knows nothing of the others, so the code that sets it must
     * keep only one pick across the list.
     */
    private boolean selected;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
