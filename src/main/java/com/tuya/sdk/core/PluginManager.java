package com.tuya.sdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the SDK's plugins: each part registers its implementation under the plugin
 * interface, and callers look it up by that interface (null when no part supplies it). The home
 * SDK registers the device, user and home plugins when its class is loaded, which the first
 * lookup makes sure of.
 */
public class PluginManager {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static final String HOME_SDK = "com.tuya.smart.home.sdk.TuyaHomeSdk";
    private static volatile boolean sdkLoaded;

    public static <T> void registerService(Class<T> type, T service) {
        if (service == null) {
            SERVICES.remove(type);
        } else {
            SERVICES.put(type, service);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> type) {
        if (!sdkLoaded) {
            try {
                // a second caller waits here until the home SDK has registered its plugins
                Class.forName(HOME_SDK, true, PluginManager.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                // no home SDK in this build: only explicitly registered plugins
            }
            sdkLoaded = true;
        }
        return (T) SERVICES.get(type);
    }
}
