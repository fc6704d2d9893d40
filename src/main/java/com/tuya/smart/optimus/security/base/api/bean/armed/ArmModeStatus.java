/*
 * An enum that pairs each arm mode with its lowercase wire name. Send getValue, not name(),
 * because name() is uppercase: AWAY gives "AWAY", but getValue gives "away".
 */
package com.tuya.smart.optimus.security.base.api.bean.armed;

/**
 * Arm mode of a home's security gateway; the value is the mode name sent to the gateway.
 */
public enum ArmModeStatus {
    DISARMED("disarmed"), HOME("home"), AWAY("away");

    private final String value;

    ArmModeStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
