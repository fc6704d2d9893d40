package com.tuya.smart.sdk;

import android.app.Application;

import de.greenrobot.event.EventBus;

/**
 * The app's entry to the SDK: started once with the application, then asked for it, the event
 * bus and the phone's position.
 */
public class TuyaSdk {

    private static String appKey;
    private static String appSecret;

    public static void init(Application application) {
        TuyaBaseSdk.init(application);
    }

    public static void init(Application application, String key, String secret) {
        appKey = key;
        appSecret = secret;
        TuyaBaseSdk.init(application);
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static Application getApplication() {
        return TuyaBaseSdk.getApplication();
    }

    public static EventBus getEventBus() {
        return TuyaBaseSdk.getEventBus();
    }

    public static boolean isForeginAccount() {
        return TuyaBaseSdk.isForeignAccount();
    }

    public static void setLatAndLong(String lat, String lon) {
        TuyaBaseSdk.setLatAndLong(lat, lon);
    }

    public static String getLatitude() {
        return TuyaBaseSdk.getLatitude();
    }

    public static String getLongitude() {
        return TuyaBaseSdk.getLongitude();
    }
}
