/*
 * Declares the same three methods as ITyDiscover, but as an abstract Service2 subclass instead of
 * an interface.
 */
package com.tuya.smart.deviceconfig.api;

import android.app.Activity;

import unnamed.Service2;

/** Discovery of nearby devices as a registered service. */
public abstract class TyDeviceDiscoverService extends Service2 {
    public abstract void startScan(IResponse response);

    public abstract void stopScan();

    public abstract void showDeviceList(Activity activity);
}
