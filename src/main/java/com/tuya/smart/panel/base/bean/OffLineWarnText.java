/*
 * Holds one text; it stays null until set, so code that shows it has to allow for null.
 */
package com.tuya.smart.panel.base.bean;

/**
 * Client texts for the offline reminder.
 */
public class OffLineWarnText {
    private String offlineSwitchRemind;

    public String getOfflineSwitchRemind() {
        return offlineSwitchRemind;
    }

    public void setOfflineSwitchRemind(String offlineSwitchRemind) {
        this.offlineSwitchRemind = offlineSwitchRemind;
    }
}
