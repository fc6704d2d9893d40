/*
 * A plain holder with public fields and no checks; the parsed points sit in dpResponseBean and the
 * device time in dpTime.
 */
package com.tuya.sdk.ble.core.bean;

/**
 * A data point report stamped with the device's time (extended type 10, sub-type 0x85): the time
 * in seconds and the points.
 */
public class TimeDpResponseBean {
    public int type;
    public int subType;
    public int dpTime;
    public BLEDpResponseBean dpResponseBean;
}
