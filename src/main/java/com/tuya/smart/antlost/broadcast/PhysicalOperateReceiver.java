/*
 * Stops a tag's ring on any broadcast it gets, except the volume change the ring causes itself, so
 * the user's own handling of the phone ends the search.
 */
package com.tuya.smart.antlost.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import unnamed.AntiLostManager;

/**
 * Hears the user handle the phone (a system key that closes the system dialogs, a volume key,
 * unlocking the screen) while a tag makes it ring: the phone was found, so the ring stops.
 */
public class PhysicalOperateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The ring raises the alarm stream itself just before it starts
        // (AntiLostAlertManager.setAlarmVolume); that change is no key press.
        if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())
                && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_ALARM
                && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0)
                > intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0)) {
            // Example: the alarm stream going from 3 to 7 returns here; 7 to 5, a change on
            // another stream, or a missing stream extra (read as -1) closes the ring below.
            return;
        }
        AntiLostManager.INSTANCE.closeFindNotify();
    }
}
