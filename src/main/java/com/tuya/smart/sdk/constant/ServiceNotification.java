/*
 * A process-wide holder: the eager static INSTANCE and the private constructor make getInstance()
 * always return the same object, so a Notification set once is seen by every caller.
 * getNotification() returns null until setNotification runs, and getNotificationId() always
 * returns the same fixed id.
 */
package com.tuya.smart.sdk.constant;

import android.app.Notification;

/**
 * Holds the notification the app's background (foreground-service) work shows; the app sets it
 * at start-up, the services that run in the foreground show it under its id.
 */
public class ServiceNotification {

    private static final int NOTIFICATION_ID = 0x5e41;

    private static final ServiceNotification INSTANCE = new ServiceNotification();

    private Notification notification;

    private ServiceNotification() {
    }

    public static ServiceNotification getInstance() {
        return INSTANCE;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    public int getNotificationId() {
        return NOTIFICATION_ID;
    }
}
