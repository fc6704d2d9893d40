package com.tuya.smart.android.common.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A process-wide in-memory key/value cache.
 */
public class TuyaCache {

    private static final TuyaCache INSTANCE = new TuyaCache();
    private final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();

    public static TuyaCache getInstance() {
        return INSTANCE;
    }

    public Object getKey(String key) {
        return key == null ? null : map.get(key);
    }

    public void putKey(String key, Object value) {
        if (key == null) return;
        if (value == null) map.remove(key);
        else map.put(key, value);
    }
}
