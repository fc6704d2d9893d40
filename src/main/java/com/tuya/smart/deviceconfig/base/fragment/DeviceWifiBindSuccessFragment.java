/*
 * Adds a factory to the bind-success page so callers can hand it its arguments.
 */
package com.tuya.smart.deviceconfig.base.fragment;

import android.os.Bundle;

/** The page after a Wi-Fi device's pairing: the devices it added (BindDeviceSuccessFragment). */
public class DeviceWifiBindSuccessFragment extends BindDeviceSuccessFragment {
    /**
     * Attaches the given arguments before the fragment is added.
     */
    public static DeviceWifiBindSuccessFragment getFragment(Bundle arguments) {
        DeviceWifiBindSuccessFragment fragment = new DeviceWifiBindSuccessFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
