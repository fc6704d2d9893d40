package com.tuya.smart.camera.base.bean;

public class CloudUrlBean {
    private String appDomain;

    public Object getKey() {
        throw new UnsupportedOperationException("CloudUrlBean.getKey");
    }

    public String getAppDomain() {
        return appDomain;
    }
}
