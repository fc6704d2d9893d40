/*
 * Handles the reconnect route by passing the bundle's device id to DeviceConfigManager2, which
 * starts pairing that device again from its product's guide.
 */
package com.tuya.smart.deviceconfig.base;

import android.content.Context;
import android.os.Bundle;

import unnamed.DeviceConfigManager2;
import unnamed.RouteHandler;

/**
 * Route "device_offline_reconnect" (extra device_id), which the network pool offers when a device
 * does not come back from a network switch: the device is paired again from its product's guide.
 */
public class DeviceReconnectApp extends RouteHandler {

    @Override
    public void route(Context context, String uri, Bundle bundle, int flags) {
        // Without a bundle there is no device id to read, so the route does nothing.
        if (bundle != null) {
            DeviceConfigManager2.getInstance().startConfigForDevice(context, bundle.getString("device_id"));
        }
    }
}
