/*
 * Holder for one time zone: ChooseTimeZoneActivity shows the display text as a row and sends the
 * id when that row is tapped.
 */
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

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public void setDisplay(String display) {
        this.display = display;
    }
}
