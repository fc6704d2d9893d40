/*
 * Maps each batch timer change to the int the cloud takes: CLOSE 0, OPEN 1, DELETE 2, read through
 * getType or the public updateType field.
 */
package com.tuya.smart.home.sdk.constant;

/**
 * How a batch of timers is changed; type is the status value the cloud takes.
 */
public enum TimerUpdateEnum {
    CLOSE(0),
    OPEN(1),
    DELETE(2);

    public final int updateType;

    TimerUpdateEnum(int type) {
        this.updateType = type;
    }

    public int getType() {
        return updateType;
    }
}
