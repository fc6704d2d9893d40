/*
 * Ignores every action but ACTION_BATTERY_CHANGED, then posts the level, the scale and a charging
 * flag read from the intent's extras.
 */
package com.tuya.smart.rnplugin.tyrctpublicmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.tuya.smart.android.base.TuyaSmartSdk;

import unnamed.BatteryStateEvent;

/**
 * Turns battery broadcasts into a BatteryStateEvent on the SDK event bus.
 */
public class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            return;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Full counts as charging too; a missing status (-1) or any other status gives false.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        // Missing extras give level -1 and scale 100, so a broadcast with level 45 and no scale
        // still posts 45 and 100.
        TuyaSmartSdk.getEventBus().post(new BatteryStateEvent(
                intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1),
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
                charging));
    }
}
