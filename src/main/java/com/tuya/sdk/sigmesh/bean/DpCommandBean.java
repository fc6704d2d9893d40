/*
 * Carries one data point as public fields. dpValue keeps whatever runtime type the caller passed,
 * and only dpType has a setter.
 */
package com.tuya.sdk.sigmesh.bean;

/**
 * One data point of a mesh light mode command: its id, schema type (bool, value, string, enum,
 * bitmap, raw) and value.
 */
public class DpCommandBean {
    /**
     * dpId has no getter, so readers use the public field directly.
     */
    public String dpId;
    public String dpType;
    public Object dpValue;

    public DpCommandBean(String dpId, String dpType, Object dpValue) {
        this.dpId = dpId;
        this.dpType = dpType;
        this.dpValue = dpValue;
    }

    public String getDpType() {
        return dpType;
    }

    public void setDpType(String dpType) {
        this.dpType = dpType;
    }

    public Object getDpValue() {
        return dpValue;
    }
}
