/*
 * Turns a tap on, or a swipe-away of, the tag's find notification into one call that stops the
 * ring.
 */
package com.tuya.smart.antlost.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AntiLostManager;

/**
 * Receives the taps ("antilost_notification_clicked") and dismissals
 * ("antilost_notification_cancelled") of the notification a tag raises when it looks for the
 * phone: either one means the phone was found, so the ring stops.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Comparing from the literals keeps a null action from throwing; any other action is
        // ignored and nothing happens.
        if ("antilost_notification_clicked".equals(action) || "antilost_notification_cancelled".equals(action)) {
            AntiLostManager.INSTANCE.closeFindNotify();
        }
    }
}
