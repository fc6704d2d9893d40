/*
 * Holder for a single flag; offlineReminder defaults to false, so a bean that was never filled
 * reads as not supported.
 */
package com.tuya.smart.panel.base.bean;

/**
 * Whether a device offers the offline reminder.
 */
public class IsSupportOffLineBean {
    private boolean offlineReminder;

    public boolean isOfflineReminder() {
        return offlineReminder;
    }

    public void setOfflineReminder(boolean offlineReminder) {
        this.offlineReminder = offlineReminder;
    }
}
