/*
 * Holds the region code and eleven endpoint strings of one cloud region. Each field is a plain
 * reference read and written through its getter and setter, with no checks, trimming or defaults,
 * so any of them stays null until set and an empty string is kept as given. A User holds one of
 * these as its domain, and Region.Server names regions by the same kind of code that regionCode
 * carries.
 */
package com.tuya.smart.android.user.bean;

/**
 * The cloud endpoints of the region a user account lives in.
 */
public class Domain {
    /**
     * Nothing here checks that the endpoints below belong to this code; whoever fills the object
     * keeps them consistent.
     */
    private String regionCode;
    /**
     * Null until set; callers that build request addresses from it must handle that case.
     */
    private String mobileApiUrl;
    private String mobileMqttUrl;
    private String mobileMqttsUrl;
    private String logUrl;
    private String mobileQuicUrl;
    private String aispeechQuicUrl;
    private String aispeechHttpsUrl;
    private String gwApiUrl;
    private String gwMqttUrl;
    private String mqttQuicUrl;
    /**
     * Like the other endpoints, set only through its setter and never derived from another field.
     */
    private String mobileMediaMqttUrl;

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

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public String getMobileQuicUrl() {
        return mobileQuicUrl;
    }

    public void setMobileQuicUrl(String mobileQuicUrl) {
        this.mobileQuicUrl = mobileQuicUrl;
    }

    public String getAispeechQuicUrl() {
        return aispeechQuicUrl;
    }

    public void setAispeechQuicUrl(String aispeechQuicUrl) {
        this.aispeechQuicUrl = aispeechQuicUrl;
    }

    public String getAispeechHttpsUrl() {
        return aispeechHttpsUrl;
    }

    public void setAispeechHttpsUrl(String aispeechHttpsUrl) {
        this.aispeechHttpsUrl = aispeechHttpsUrl;
    }

    public String getGwApiUrl() {
        return gwApiUrl;
    }

    public void setGwApiUrl(String gwApiUrl) {
        this.gwApiUrl = gwApiUrl;
    }

    public String getGwMqttUrl() {
        return gwMqttUrl;
    }

    public void setGwMqttUrl(String gwMqttUrl) {
        this.gwMqttUrl = gwMqttUrl;
    }

    public String getMqttQuicUrl() {
        return mqttQuicUrl;
    }

    public void setMqttQuicUrl(String mqttQuicUrl) {
        this.mqttQuicUrl = mqttQuicUrl;
    }

    public String getMobileMediaMqttUrl() {
        return mobileMediaMqttUrl;
    }

    public void setMobileMediaMqttUrl(String mobileMediaMqttUrl) {
        this.mobileMediaMqttUrl = mobileMediaMqttUrl;
    }
}
