/*
 * Holds a card's monitor record as three strings set one by one; HomeItemUIBean keeps at most one
 * per card.
 */
package com.tuya.smart.homepage.view.bean;

public class MonitorUIBean {
    private String level;
    private String timeStamp;
    private String wornId;

    public void setLevel(String level) {
        this.level = level;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setWornId(String wornId) {
        this.wornId = wornId;
    }
}
