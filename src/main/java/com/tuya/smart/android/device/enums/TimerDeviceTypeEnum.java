/*
 * Pairs each timer owner with an int, 0 or 1, exposed both as a public field and through getType.
 */
package com.tuya.smart.android.device.enums;

/**
 * What a timer belongs to; type is the value the cloud calls bizType.
 */
public enum TimerDeviceTypeEnum {
    DEVICE(0),
    GROUP(1);

    public final int type;

    TimerDeviceTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
