/*
 * Adds the sharer's name and mobile to a base share-info bean with the same simple name, which is
 * why the superclass is written fully qualified.
 */
package com.tuya.smart.panel.base.bean;

/**
 * Who shared a device or group with the user.
 */
public class ShareInfoBean extends com.tuya.smart.ipc.panelmore.bean.ShareInfoBean {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
