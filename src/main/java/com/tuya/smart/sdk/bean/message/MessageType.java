/*
 * Each constant's getType() returns the fixed int passed to its constructor, so MSG_FAMILY gives
 * 2.
 */
package com.tuya.smart.sdk.bean.message;

/**
 * Message categories of the message centre, with the number the cloud knows them by.
 */
public enum MessageType {
    MSG_REPORT(1), MSG_FAMILY(2), MSG_NOTIFY(3);

    private final int type;

    MessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
