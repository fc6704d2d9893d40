package com.tuya.smart.personal.base.bean;

public class MessageHasNew {
    private boolean alarm;
    private boolean family;
    private boolean notification;

    public boolean isAlarm() {
        return alarm;
    }

    public boolean isFamily() {
        return family;
    }

    public boolean isNotification() {
        return notification;
    }
}
