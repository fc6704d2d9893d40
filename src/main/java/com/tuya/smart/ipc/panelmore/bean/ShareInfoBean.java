package com.tuya.smart.ipc.panelmore.bean;

public class ShareInfoBean {
    private String shareName;

    public String getShareName() {
        return shareName;
    }
}
