package com.tuya.smart.camera.blackpanel.bean;

public class CloudPlatformPointsBean {
    private String name;
    private String mpId;

    public void setName(String p0) {
        this.name = p0;
    }

    public String getMpId() {
        return mpId;
    }
}
