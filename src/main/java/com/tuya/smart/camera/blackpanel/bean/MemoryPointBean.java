package com.tuya.smart.camera.blackpanel.bean;

public class MemoryPointBean {
    private int type;
    private MemoryPointData data;

    public void setType(int p0) {
        this.type = p0;
    }

    public void setData(MemoryPointData p0) {
        this.data = p0;
    }
}
