/*
 * Start and end values as ints with plain accessors; nothing checks that start comes before end.
 */
package com.tuya.smart.camera.base.bean;

public class TimeRangeBean {
    private int startTime;
    private int endTime;

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
