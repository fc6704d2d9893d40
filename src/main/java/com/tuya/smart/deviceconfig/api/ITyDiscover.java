/*
 * startScan takes the IResponse to notify, and showDeviceList needs an Activity to show from.
 */
package com.tuya.smart.deviceconfig.api;

import android.app.Activity;

/** Discovery of nearby devices: start with a response, stop, show the found list. */
public interface ITyDiscover {
    void startScan(IResponse response);

    void stopScan();

    void showDeviceList(Activity activity);
}
