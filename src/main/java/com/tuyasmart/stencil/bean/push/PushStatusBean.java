/*
 * Push enablement, kept as a String rather than a boolean; null until set.
 */
package com.tuyasmart.stencil.bean.push;

public class PushStatusBean {
    private String isPushEnable;

    public String getIsPushEnable() {
        return isPushEnable;
    }

    public void setIsPushEnable(String isPushEnable) {
        this.isPushEnable = isPushEnable;
    }
}
