/*
 * getValue() returns each constant's fixed int; the values skip 3, so for PUSH_MARKETING ordinal()
 * is 3 but getValue() is 4.
 */
package com.tuya.smart.sdk.bean.push;

/**
 * The kinds of push notice a user can switch on or off; value is the cloud's type.
 */
public enum PushType {
    PUSH_ALARM(0),
    PUSH_FAMILY(1),
    PUSH_NOTIFY(2),
    PUSH_MARKETING(4);

    private final int value;

    PushType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
