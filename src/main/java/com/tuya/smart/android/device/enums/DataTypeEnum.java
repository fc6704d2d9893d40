/*
 * Maps each data point kind to the lowercase string used in schemas, read back through getType.
 */
package com.tuya.smart.android.device.enums;

/**
 * The two kinds of data point in a product schema: typed values (obj) and raw bytes (raw).
 */
public enum DataTypeEnum {
    OBJ("obj"),
    RAW("raw");

    private final String type;

    DataTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
