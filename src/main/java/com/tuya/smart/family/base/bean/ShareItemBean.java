package com.tuya.smart.family.base.bean;

public class ShareItemBean {
    private boolean followByTheme;

    public void setFollowByTheme(boolean followByTheme) {
        this.followByTheme = followByTheme;
    }
}
