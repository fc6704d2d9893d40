package com.tuya.smart.home.sdk.bean;

public class ShareReceivedUserDetailBean {
    private String nameWithoutRemark;
    private String remarkName;
    private String devices;

    public String getNameWithoutRemark() {
        return nameWithoutRemark;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getDevices() {
        return devices;
    }
}
