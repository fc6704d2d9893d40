package com.tuya.smart.personal.base.bean;

public class TimezoneeBean {
    private String timezoneId;
    private String display;

    public String getTimezoneId() {
        return timezoneId;
    }

    public String getDisplay() {
        return display;
    }
}
