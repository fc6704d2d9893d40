/*
 * A mutable bean of three separate string fields, each with a plain getter and setter. The area
 * code is held apart from the phone number. No field is checked or normalized, and any field that
 * is never set stays null.
 */
package com.tuya.smart.optimus.security.base.api.bean.alarm;

/**
 * A contact the alarm calls: name, phone number and its area code.
 */
public class AlarmContactBean {
    private String name;
    private String phone;
    private String areaCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
