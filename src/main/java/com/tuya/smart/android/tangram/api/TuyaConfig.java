/*
 * Each TuyaConfig wraps the JSON object stored for one path in the static CONFIGS map. The typed
 * readers return the caller's default whenever a key is absent. Reads go straight to that object,
 * so an instance reflects the map entry as it stood when path was called.
 */
package com.tuya.smart.android.tangram.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's delivered configuration, read by path ("module:key") and then by value key. A path
 * or key that was not delivered gives the caller's default (this build has no configuration
 * service delivering any, so every read gives its default).
 */
public class TuyaConfig {

    /**
     * A ConcurrentHashMap allows lookups from any thread, but rejects a null path with
     * NullPointerException.
     */
    private static final Map<String, JSONObject> CONFIGS = new ConcurrentHashMap<>();

    private final JSONObject values;

    private TuyaConfig(JSONObject values) {
        this.values = values;
    }

    public static TuyaConfig path(String path) {
        JSONObject values = CONFIGS.get(path);
        // An unknown path gets an empty object, so every read on it falls back to its default
        // instead of failing.
        return new TuyaConfig(values == null ? new JSONObject() : values);
    }

    public String valueString(String key, String defaultValue) {
        String value = values.getString(key);
        return value == null ? defaultValue : value;
    }

    public boolean valueBoolean(String key, boolean defaultValue) {
        Boolean value = values.getBoolean(key);
        return value == null ? defaultValue : value;
    }

    public int valueInt(String key, int defaultValue) {
        Integer value = values.getInteger(key);
        return value == null ? defaultValue : value;
    }

    public long valueLong(String key, long defaultValue) {
        Long value = values.getLong(key);
        return value == null ? defaultValue : value;
    }

    public <T> T value(String key, T defaultValue, TypeWrapper<T> type) {
        Object value = values.get(key);
        if (value == null) return defaultValue;
        // Round-trips through JSON text so a stored object or array converts to the wrapped
        // generic type, e.g. a JSON array into List<Foo>.
        return JSON.parseObject(JSON.toJSONString(value), type.getType());
    }
}
