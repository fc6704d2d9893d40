/*
 * A mutable bean with a plain getter and setter for each of its two string fields. Nothing checks
 * or trims the values, and a field that is never set stays null.
 */
package com.tuya.smart.optimus.security.base.api.bean.alarm;

/**
 * An action the home takes on an alarm, as the cloud lists it (the app passes them on whole): its kind (a call) and the phone number called.
 */
public class AlarmActionBean {
    private String type;
    private String phoneNum;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
