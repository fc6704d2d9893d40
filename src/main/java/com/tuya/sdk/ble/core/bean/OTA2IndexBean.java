/*
 * Immutable answer carrying the type, the status and the next block index the device asks for.
 */
package com.tuya.sdk.ble.core.bean;

/**
 * A device's answer in an OTA 2.0 run naming the block index it wants next (type 11).
 */
public class OTA2IndexBean {
    private final int type;
    private final int status;
    private final int index;

    public OTA2IndexBean(int type, int status, int index) {
        this.type = type;
        this.status = status;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getIndex() {
        return index;
    }
}
