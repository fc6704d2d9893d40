/*
 * Holds one do-not-disturb period as plain Serializable state, without parsing or checking its
 * values.
 */
package com.tuya.smart.sdk.bean.message;

/**
 * A do-not-disturb period for device alarms: its id, from and to (HH:mm), on which days (loops) and for which devices (all, or devIds comma separated).
 */
public class DeviceAlarmNotDisturbVO implements java.io.Serializable {
    private long id;
    /**
     * The times and loops are raw strings; nothing here checks the HH:mm form or that endTime
     * comes after startTime.
     */
    private String startTime;
    private String endTime;
    private String loops;
    /**
     * allDevIds and devIds are stored independently, so a caller may set both; which one takes
     * effect is not decided here.
     */
    private boolean allDevIds;
    /**
     * A single comma separated string, not a list; for example, two devices are held as one string
     * with a comma between their ids.
     */
    private String devIds;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public boolean isAllDevIds() {
        return allDevIds;
    }

    public void setAllDevIds(boolean allDevIds) {
        this.allDevIds = allDevIds;
    }

    public String getDevIds() {
        return devIds;
    }

    public void setDevIds(String devIds) {
        this.devIds = devIds;
    }
}
