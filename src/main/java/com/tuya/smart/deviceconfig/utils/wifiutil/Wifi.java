/*
 * Reads the phone's current Wi-Fi connection afresh on every call, through the system WifiManager
 * of the SDK's application context. Both getters treat a missing manager or a missing connection
 * as "nothing known".
 */
package com.tuya.smart.deviceconfig.utils.wifiutil;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tuya.smart.sdk.TuyaSdk;

/** The phone's current Wi-Fi connection (Wifi.a): its network name and band. */
public final class Wifi {
    public static final Wifi a = new Wifi();

    private Wifi() {
    }

    private WifiInfo info() {
        WifiManager manager = (WifiManager) TuyaSdk.getApplication().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // Without a WifiManager there is no connection info, and both getters then return their
        // empty or false answer.
        return manager == null ? null : manager.getConnectionInfo();
    }

    /** The SSID of the network the phone is on, without quotes; empty when unknown. */
    public String c() {
        WifiInfo info = info();
        String ssid = info == null ? null : info.getSSID();
        // The platform reports a network it cannot name as WifiManager.UNKNOWN_SSID, which is
        // mapped to empty just like null.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // SSIDs that decode as UTF-8 come back wrapped in quotes, so "\"Home\"" becomes Home,
        // while an unquoted name is returned unchanged. The length check keeps a single quote
        // character from being cut to an empty string.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** True when the phone is on a 5 GHz network, which the devices cannot join. */
    public boolean e() {
        WifiInfo info = info();
        // The frequency is in MHz, so the open range 4900 to 5900 catches the 5 GHz channels. For
        // example, 5180 gives true and 2437 gives false.
        return info != null && info.getFrequency() > 4900 && info.getFrequency() < 5900;
    }
}
