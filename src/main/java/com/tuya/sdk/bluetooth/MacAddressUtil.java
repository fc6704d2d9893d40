/*
 * Brings MAC strings into one comparable form.
 */
package com.tuya.sdk.bluetooth;

import java.util.Locale;

/**
 * MAC addresses in the form the cloud keeps them: twelve lowercase hex digits, no separators.
 */
public class MacAddressUtil {

    public static String normalizeMac(String mac) {
        // For example "AA:BB-CC" becomes "aabbcc"; null stays null.
        return mac == null ? null : mac.replace(":", "").replace("-", "").toLowerCase(Locale.US);
    }
}
