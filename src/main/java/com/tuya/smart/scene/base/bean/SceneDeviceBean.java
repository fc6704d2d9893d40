package com.tuya.smart.scene.base.bean;

public class SceneDeviceBean {
    private String time;

    public String getTime() {
        return time;
    }
}
