package com.tuya.smart.camera.base.bean;

import java.util.TimeZone;

public enum CloudDayBean {
    STATUS;
    public static final int SELECT = 0;
    public static final int UN_SELECT = 0;
    private TimeZone timeZone;
    private int status;
    private boolean uploadDay;
    private boolean currentStartDayTime;
    private int currentDayEndTime;

    public void setTimeZone(TimeZone p0) {
        this.timeZone = p0;
    }

    public void setStatus(int p0) {
        this.status = p0;
    }

    public boolean getUploadDay() {
        return uploadDay;
    }

    public boolean getCurrentStartDayTime() {
        return currentStartDayTime;
    }

    public int getCurrentDayEndTime() {
        return currentDayEndTime;
    }
}
