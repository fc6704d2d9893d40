/*
 * Abstract contract for firmware upgrade checks on a device, with overloads that take either an
 * Activity or a plain Context plus extra arguments.
 */
package com.tuya.smart.panel.ota.service;

import android.app.Activity;

import unnamed.Service2;

/**
 * Checks a device for a firmware upgrade when its panel opens, and offers it.
 */
public abstract class AbsOTACheckService extends Service2 {
    public abstract void checkUpgrade(Activity activity, String devId);

    /** The same check from any context; the flag is handed on as the caller gives it. */
    public abstract void checkUpgrade(android.content.Context context, String devId, String extra, boolean flag);

    /**
     * Same as the four-argument overload but without the extra string.
     */
    public abstract void checkUpgrade(android.content.Context context, String devId, boolean flag);

    public abstract void onDestroy();
}
