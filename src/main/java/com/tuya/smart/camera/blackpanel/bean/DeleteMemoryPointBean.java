package com.tuya.smart.camera.blackpanel.bean;

public class DeleteMemoryPointBean {
    private int type;

    public void setType(int p0) {
        this.type = p0;
    }
}
