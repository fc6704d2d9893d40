/*
 * Reads a boolean per home and device from the app preferences, under a key built from both ids.
 */
package com.tuya.smart.commonbiz.api;

import com.tuya.smart.android.base.utils.PreferencesUtil;

/**
 * Whether an infrared gateway of a home shows its sub-devices' remote controls on the home page
 * (kept in the app's preferences; off until switched on).
 */
public class RemoteControlDisplay {

    private static String key(long homeId, String devId) {
        // For example, home 12 and device abc give remote_control_display_12_abc.
        return "remote_control_display_" + homeId + "_" + devId;
    }

    public boolean isDisplayed(long homeId, String devId) {
        return PreferencesUtil.getBoolean(key(homeId, devId), false);
    }
}
