/*
 * Holds home page settings: the ipcSwitch flag with its ipcThreshold, plus a category and
 * addresses for the authorization and device-group guides. Fields stay false, zero and null until
 * a setter runs, so readers must handle null strings.
 */
package com.tuya.smart.homepage.bean;

public class ConfigBean {
    private boolean ipcSwitch;
    /**
     * No range is checked, so zero or a negative value passes through unchanged.
     */
    private int ipcThreshold;
    private String authGuideCategory;
    private String authGuideUrl;
    private String deviceGroupGuideUrl;

    public boolean isIpcSwitch() {
        return ipcSwitch;
    }

    public int getIpcThreshold() {
        return ipcThreshold;
    }

    public String getAuthGuideCategory() {
        return authGuideCategory;
    }

    public String getAuthGuideUrl() {
        return authGuideUrl;
    }

    public String getDeviceGroupGuideUrl() {
        return deviceGroupGuideUrl;
    }

    public void setIpcSwitch(boolean ipcSwitch) {
        this.ipcSwitch = ipcSwitch;
    }

    public void setIpcThreshold(int ipcThreshold) {
        this.ipcThreshold = ipcThreshold;
    }

    public void setAuthGuideCategory(String authGuideCategory) {
        this.authGuideCategory = authGuideCategory;
    }

    public void setAuthGuideUrl(String authGuideUrl) {
        this.authGuideUrl = authGuideUrl;
    }

    public void setDeviceGroupGuideUrl(String deviceGroupGuideUrl) {
        this.deviceGroupGuideUrl = deviceGroupGuideUrl;
    }
}
