package com.tuya.smart.ipc.panelmore.bean;

public class CameraMotionDesignatedScreenBean {
    private int num;

    public void setNum(int p0) {
        this.num = p0;
    }
}
