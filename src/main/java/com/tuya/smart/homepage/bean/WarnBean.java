/*
 * Holds one device warning record: its id, the device id, the warning level and the latest warning
 * time, all as strings. Nothing is parsed or checked, so any field may be null.
 */
package com.tuya.smart.homepage.bean;

public class WarnBean {
    private String id;
    private String devId;
    private String warnLevel;
    private String latestWarnTime;

    public String getId() {
        return id;
    }

    public String getDevId() {
        return devId;
    }

    public String getWarnLevel() {
        return warnLevel;
    }

    public String getLatestWarnTime() {
        return latestWarnTime;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatestWarnTime(String latestWarnTime) {
        this.latestWarnTime = latestWarnTime;
    }

    public void setWarnLevel(String warnLevel) {
        this.warnLevel = warnLevel;
    }
}
