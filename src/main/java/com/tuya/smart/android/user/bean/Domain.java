package com.tuya.smart.android.user.bean;

/**
 * The cloud endpoints of the region a user account lives in.
 */
public class Domain {
    private String regionCode;
    private String mobileApiUrl;
    private String mobileMqttUrl;
    private String mobileMqttsUrl;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getMobileApiUrl() {
        return mobileApiUrl;
    }

    public void setMobileApiUrl(String mobileApiUrl) {
        this.mobileApiUrl = mobileApiUrl;
    }

    public String getMobileMqttUrl() {
        return mobileMqttUrl;
    }

    public void setMobileMqttUrl(String mobileMqttUrl) {
        this.mobileMqttUrl = mobileMqttUrl;
    }

    public String getMobileMqttsUrl() {
        return mobileMqttsUrl;
    }

    public void setMobileMqttsUrl(String mobileMqttsUrl) {
        this.mobileMqttsUrl = mobileMqttsUrl;
    }
}
