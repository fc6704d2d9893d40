/*
 * Holds one timer's values as the cloud sends them, without parsing or checking them.
 */
package com.tuya.smart.sdk.bean;

/**
 * One timer as the cloud lists it: id, days (loops), time, the dps it sets (value), whether it is
 * on (status 1), its push flag and its name (remark).
 */
public class Timer {
    private String timerId;
    /**
     * loops, time and value are kept as raw strings; nothing here checks their format, so callers
     * that read them must parse and validate them.
     */
    private String loops;
    private String time;
    private String value;
    /**
     * Defaults to 0, so a timer whose status was never set does not read as on.
     */
    private int status;
    private boolean isAppPush;
    private String remark;

    public String getTimerId() {
        return timerId;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAppPush() {
        return isAppPush;
    }

    /**
     * The setter and getter differ in form (setIsAppPush and isAppPush); renaming either one
     * changes how callers reach the flag.
     */
    public void setIsAppPush(boolean isAppPush) {
        this.isAppPush = isAppPush;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
