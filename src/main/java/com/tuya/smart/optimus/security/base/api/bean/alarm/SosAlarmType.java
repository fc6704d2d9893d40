/*
 * An enum that gives each SOS kind a fixed number from 1 to 3. getType returns that int boxed as
 * an Integer.
 */
package com.tuya.smart.optimus.security.base.api.bean.alarm;

/**
 * Kind of SOS alarm task a home starts; the type number goes to the cloud.
 */
public enum SosAlarmType {
    FIRE(1), MEDICAL(2), POLICE(3);

    private final int type;

    SosAlarmType(int type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
