/*
 * A single-field bean whose mode is kept as a raw string and is not mapped to ArmModeStatus.
 */
package com.tuya.smart.optimus.security.base.api.bean.armed;

/**
 * Answer of the security cloud about the home: its arm mode.
 */
public class HomeModeGetBean {
    private String mode;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
