/*
 * Plain holder whose fields default to 0 and false, so an entry with no fields set reads as
 * function type 0, switched off.
 */
package com.tuya.smart.panel.base.bean;

/**
 * One quick function of a device (the offline reminder is function type 2) and whether it is on.
 */
public class OffLineStatusBean {
    private int functionType;
    private boolean enabled;

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
