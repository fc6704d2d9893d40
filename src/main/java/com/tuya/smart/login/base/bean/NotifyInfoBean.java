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

    public void setPhone_notify_serve(String phone_notify_serve) {
        this.phone_notify_serve = phone_notify_serve;
    }

    public void setSms_notification(String sms_notification) {
        this.sms_notification = sms_notification;
    }
}
