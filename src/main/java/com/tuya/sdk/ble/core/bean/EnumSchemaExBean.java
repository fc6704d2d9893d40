/*
 * Holds an enum point's allowed values, where a value's list index is the byte the device sends.
 * setRange may replace the initial empty list with null, which BLEDpBean checks for.
 */
package com.tuya.sdk.ble.core.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The property of an enum data point: the values it may take, in protocol order.
 */
public class EnumSchemaExBean {
    private List<String> range = new ArrayList<>();

    public List<String> getRange() {
        return range;
    }

    public void setRange(List<String> range) {
        this.range = range;
    }
}
