/*
 * Static string, boolean and int accessors over the private SharedPreferences file "tuya_storage".
 * All writes use apply(), which updates the in-memory values at once and writes to disk in the
 * background.
 */
package com.tuya.smart.android.base.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.android.base.TuyaSmartSdk;

/**
 * The SDK's own stored settings (country, language, debug switches, ...).
 */
public class StorageHelper {

    /**
     * Looks the file up on every call through TuyaSmartSdk.getApplication(). Called before
     * TuyaSmartSdk.init, the application is null and this throws a NullPointerException.
     */
    private static SharedPreferences sp() {
        return TuyaSmartSdk.getApplication().getSharedPreferences("tuya_storage", Context.MODE_PRIVATE);
    }

    public static void setStringValue(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getStringValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setBooleanValue(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBooleanValue(String key) {
        return sp().getBoolean(key, false);
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setIntValue(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getIntValue(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}
