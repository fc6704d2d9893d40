/*
 * Holds the list of day strings as set, with no checks.
 */
package com.tuya.smart.camera.ipccamerasdk.bean;

import java.util.List;

/**
 * Days of a month ("01".."31") that have recordings on the SD card.
 */
public class MonthDays {
    /**
     * Returned as stored: null until set, with the day strings' format never checked.
     */
    private List<String> dataDays;

    public List<String> getDataDays() {
        return dataDays;
    }

    public void setDataDays(List<String> dataDays) {
        this.dataDays = dataDays;
    }
}
