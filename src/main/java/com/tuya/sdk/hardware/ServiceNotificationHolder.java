/*
 * Singleton that stores one notification with its id; setNotification replaces both together, and
 * the last call wins.
 */
package com.tuya.sdk.hardware;

import android.app.Notification;

/** The notification the LAN service shows while it runs. */
public class ServiceNotificationHolder {
    private static final ServiceNotificationHolder INSTANCE = new ServiceNotificationHolder();
    private int notificationId;
    private Notification notification;

    public static ServiceNotificationHolder getInstance() {
        return INSTANCE;
    }

    public void setNotification(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
