/*
 * Lazily creates the single store named "global_mmkv" that the whole process shares.
 */
package com.tuya.smart.android.base.mmkv.util;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.mmkv.manager.MMKVManager;

/**
 * The app-wide store shared by all parts.
 */
public class GlobalMMKVManager {

    /**
     * volatile lets the double-checked lock below hand other threads a fully built manager.
     */
    private static volatile MMKVManager manager;

    public static MMKVManager getMMKVManager() {
        // The first call needs TuyaSmartSdk.init to have run, because the store is built from
        // getApplication().
        if (manager == null) {
            synchronized (GlobalMMKVManager.class) {
                if (manager == null) {
                    manager = new MMKVManager(TuyaSmartSdk.getApplication(), "global_mmkv");
                }
            }
        }
        return manager;
    }
}
