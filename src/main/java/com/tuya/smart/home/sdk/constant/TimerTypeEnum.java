/*
 * Names the two kinds of timer owner; the constants carry no extra data.
 */
package com.tuya.smart.home.sdk.constant;

/**
 * What a timer belongs to: a single device or a device group.
 */
public enum TimerTypeEnum {
    DEVICE, DEVICE_GROUP
}
