/*
 * Holds the remaining alert counts of two notification services, phone call and SMS, each in its
 * own ServiceBean. Either field stays null until its setter runs, so a reader must check it before
 * calling getRemainingTimes.
 */
package com.tuya.smart.login.base.bean;

/**
 * The user's notification services (phone call and SMS alerts) and how many alerts each has left.
 */
public class NotifyInfoBean {
    private ServiceBean phone_notify_serve;
    private ServiceBean sms_notification;

    public ServiceBean getPhone_notify_serve() {
        return phone_notify_serve;
    }

    public void setPhone_notify_serve(ServiceBean phone_notify_serve) {
        this.phone_notify_serve = phone_notify_serve;
    }

    public ServiceBean getSms_notification() {
        return sms_notification;
    }

    public void setSms_notification(ServiceBean sms_notification) {
        this.sms_notification = sms_notification;
    }

    /** One notification service. */
    public static class ServiceBean {
        /**
         * Defaults to 0 until set, and nothing bounds it, so a negative value is kept as given.
         */
        private int remainingTimes;

        public int getRemainingTimes() {
            return remainingTimes;
        }

        public void setRemainingTimes(int remainingTimes) {
            this.remainingTimes = remainingTimes;
        }
    }
}
