/*
 * Carries a function code and an rgba string that callers set; only the rgba string is read back,
 * through getRgba.
 */
package com.tuya.smart.scene.base.bean;

public class ExtraPropertyBean {
    private String functionCode;
    private String rgba;

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public void setRgba(String rgba) {
        this.rgba = rgba;
    }

    public String getRgba() {
        return rgba;
    }
}
