/*
 * Bean for one device warning handed to IWarningMsgListener.onWarnMessageArrived: device id, last
 * warning id, latest warning time and level. All four are strings, so this class does not parse
 * the time or the level.
 */
package com.tuya.smart.home.sdk.bean;

public class WarnMessageBean {
    private String devId;
    private String lastProdWarnId;
    /**
     * Kept as a string whose format this class does not fix; callers parse it themselves.
     */
    private String latestWarnTime;
    private String warnLevel;

    public String getDevId() {
        return devId;
    }

    public String getLastProdWarnId() {
        return lastProdWarnId;
    }

    public String getLatestWarnTime() {
        return latestWarnTime;
    }

    public String getWarnLevel() {
        return warnLevel;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setLastProdWarnId(String lastProdWarnId) {
        this.lastProdWarnId = lastProdWarnId;
    }

    public void setLatestWarnTime(String latestWarnTime) {
        this.latestWarnTime = latestWarnTime;
    }

    public void setWarnLevel(String warnLevel) {
        this.warnLevel = warnLevel;
    }
}
