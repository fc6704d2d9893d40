/*
 * Hands each broadcast to the anti-lost alert manager singleton, choosing between closing the
 * alert and handling a scan result.
 */
package com.tuya.smart.antlost.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AntiLostAlertManager;

/**
 * Receives the background BLE scan's matches of an anti-lost tag ("antilost_find_show", the
 * scan's PendingIntent) and the alert notification's close ("antilost_find_close").
 */
public class BeaconBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null or unknown action falls to the scan-result branch, which gets the whole intent.
        if ("antilost_find_close".equals(intent.getAction())) {
            AntiLostAlertManager.getInstance().closeAntiLostAlert();
        } else {
            AntiLostAlertManager.getInstance().handleScanResult(context, intent);
        }
    }
}
