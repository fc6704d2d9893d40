package com.tuya.smart.home.sdk.bean;

public class WarnMessageBean {
    private String devId;
    private String lastProdWarnId;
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
}
