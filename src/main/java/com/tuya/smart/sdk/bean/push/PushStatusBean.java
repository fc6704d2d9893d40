/*
 * Keeps the flag as a String rather than a boolean, so callers compare text; it is null until set.
 */
package com.tuya.smart.sdk.bean.push;

/**
 * Whether this phone gets push notices: isPushEnable "1" on, "0" off.
 */
public class PushStatusBean {
    private String isPushEnable;

    public String getIsPushEnable() {
        return isPushEnable;
    }

    public void setIsPushEnable(String isPushEnable) {
        this.isPushEnable = isPushEnable;
    }
}
