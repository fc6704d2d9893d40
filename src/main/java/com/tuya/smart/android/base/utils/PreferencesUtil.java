/*
 * Static typed accessors over the SharedPreferences file "tuya_smart_preferences". Because the
 * file name differs from StorageHelper's "tuya_storage", the same key can hold different values in
 * the two stores. Writes use apply(), and the getters without a default fall back to null or
 * false.
 */
package com.tuya.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.android.base.TuyaSmartSdk;

/**
 * The app's key/value settings, kept in one SharedPreferences file of the application.
 */
public class PreferencesUtil {

    private static final String PREFS_NAME = "tuya_smart_preferences";

    /**
     * Fetched through TuyaSmartSdk.getApplication() on every call, so every method needs init to
     * have run first.
     */
    private static SharedPreferences prefs() {
        return TuyaSmartSdk.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void set(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * Stored with putLong; reading a key with a getter of another type throws ClassCastException.
     */
    public static void set(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * Returns null for a missing key.
     */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /**
     * Returns a boxed Boolean, but it is never null because a missing key reads as false.
     */
    public static Boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
