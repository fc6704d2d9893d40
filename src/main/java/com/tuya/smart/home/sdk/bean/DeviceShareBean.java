package com.tuya.smart.home.sdk.bean;

public class DeviceShareBean {
    private String devId;
    private boolean share;
    private String iconUrl;
    private String deviceName;
    private String room;
    private String homeName;

    public String getDevId() {
        return devId;
    }

    public boolean isShare() {
        return share;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getRoom() {
        return room;
    }

    public String getHomeName() {
        return homeName;
    }
}
