package com.tuya.smart.camera.blackpanel.bean;

public class MemoryPointData {
    private Object mpId;

    public void setMpId(Object p0) {
        this.mpId = p0;
    }
}
