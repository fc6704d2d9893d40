/*
 * Carries one share name string through a plain getter and setter, with no default or check.
 */
package com.tuya.smart.ipc.panelmore.bean;

public class ShareInfoBean {
    private String shareName;

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }
}
