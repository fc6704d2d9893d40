package com.tuya.smart.commonbiz.shortcut;

import android.content.Context;

import unnamed.ShortcutRequest;

/**
 * Home-screen shortcuts of devices.
 */
public interface IDeviceShortcutPlugin {
    /** Whether the device of the request can get a home-screen shortcut. */
    boolean a(Context context, ShortcutRequest request);
}
