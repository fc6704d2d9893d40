/*
 * Thin wrapper over one SharedPreferences file, chosen by name at construction. Every put, remove
 * and clear goes through apply(), so reads see the change at once while the disk write happens
 * later. String sets are copied in both directions, so neither the caller nor the store sees the
 * other's later changes.
 */
package com.tuya.smart.android.base.mmkv.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * A named key/value store of the app, kept in a SharedPreferences file of that name.
 */
public class MMKVManager {

    /**
     * Fetched once in the constructor, so an instance always works on the same file.
     */
    private final SharedPreferences sp;

    public MMKVManager(Context context, String name) {
        this(context, name, false);
    }

    /** multiProcess: whether other processes of the app read the store too. */
    public MMKVManager(Context context, String name, boolean multiProcess) {
        // MODE_MULTI_PROCESS when multiProcess is true, otherwise MODE_PRIVATE.
        sp = context.getSharedPreferences(name, multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putStringSet(String key, Set<String> value) {
        // Copies the caller's set before storing it. Passing null to putStringSet works like
        // removing the key.
        sp.edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
    }

    /** A copy of the stored set (a HashSet), or defValue. */
    public Set<String> getStringSet(String key, Set<String> defValue) {
        // Reads with a null default, so a missing key returns defValue itself, not a copy.
        Set<String> value = sp.getStringSet(key, null);
        return value == null ? defValue : new HashSet<>(value);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key of this file only; other named stores keep their values.
        sp.edit().clear().apply();
    }
}
