package com.tuya.smart.login.base.bean;

public class NotifyInfoBean {
    private String phone_notify_serve;
    private String sms_notification;

    public String getPhone_notify_serve() {
        return phone_notify_serve;
    }

    public String getSms_notification() {
        return sms_notification;
    }
}
