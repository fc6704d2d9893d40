package com.tuya.sdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the SDK's plugins: each part registers its implementation under the plugin
 * interface, and callers look it up by that interface (null when no part supplies it).
 */
public class PluginManager {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> void registerService(Class<T> type, T service) {
        if (service == null) {
            SERVICES.remove(type);
        } else {
            SERVICES.put(type, service);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> type) {
        return (T) SERVICES.get(type);
    }
}
