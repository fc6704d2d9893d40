/*
 * Immutable wrapper of one reported value, which may be of any type, null included.
 */
package com.tuya.sdk.bluetooth;

/**
 * The value a SIG mesh node reports for one data point.
 */
public class DpValue {
    public final Object value;

    public DpValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
