package com.tuya.smart.panel.ota.service;

import android.app.Activity;

import unnamed.Service2;

/**
 * Checks a device for a firmware upgrade when its panel opens, and offers it.
 */
public abstract class AbsOTACheckService extends Service2 {
    public abstract void a(Activity activity, String devId);

    public abstract void onDestroy();
}
