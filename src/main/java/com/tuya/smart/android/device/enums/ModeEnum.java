/*
 * Pairs each access mode with its two-letter schema string, returned by getType.
 */
package com.tuya.smart.android.device.enums;

/**
 * The access mode of a data point: read only, write only, or read and write.
 */
public enum ModeEnum {
    RO("ro"), WR("wr"), RW("rw");

    private final String type;

    ModeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
