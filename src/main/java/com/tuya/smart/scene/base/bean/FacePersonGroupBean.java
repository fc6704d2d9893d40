package com.tuya.smart.scene.base.bean;

public class FacePersonGroupBean {
    private String type;
    private String name;
    private String id;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
