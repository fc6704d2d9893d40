/*
 * TuyaSmartNetWork reads its log switches through valueBoolean with a false default.
 */
package com.tuya.smart.android.network.api;

/**
 * Configuration values the app gives the SDK, by key with a default.
 */
public interface IHomeSdkConfig {
    String valueString(String key, String defaultValue);

    boolean valueBoolean(String key, boolean defaultValue);

    int valueInteger(String key, int defaultValue);
}
