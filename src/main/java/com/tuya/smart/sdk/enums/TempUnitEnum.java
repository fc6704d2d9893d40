/*
 * getType() returns the fixed int given to each constructor, so Fahrenheit gives 2 while its
 * ordinal() is 1.
 */
package com.tuya.smart.sdk.enums;

/**
 * The temperature unit of the account; type is the value the cloud keeps (1 Celsius).
 */
public enum TempUnitEnum {
    Celsius(1),
    Fahrenheit(2);

    private final int type;

    TempUnitEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
