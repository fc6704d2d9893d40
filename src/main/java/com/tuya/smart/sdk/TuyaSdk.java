/*
 * A thin facade over TuyaBaseSdk: every call forwards there, and only the app key and secret are
 * kept in this class.
 */
package com.tuya.smart.sdk;

import android.app.Application;

import de.greenrobot.event.EventBus;

/**
 * The app's entry to the SDK: started once with the application, then asked for it, the event
 * bus and the phone's position.
 */
public class TuyaSdk {

    /**
     * Set only by the key-taking init overloads. The one-argument init leaves them as they were,
     * which is null if they were never set.
     */
    private static String appKey;
    private static String appSecret;

    public static void init(Application application) {
        TuyaBaseSdk.init(application);
    }

    /**
     * The key and secret are stored before TuyaBaseSdk starts, so they can be read as soon as init
     * returns.
     */
    public static void init(Application application, String key, String secret) {
        appKey = key;
        appSecret = secret;
        TuyaBaseSdk.init(application);
    }

    /**
     * Starts the SDK with the app's key and secret; a non-null provider gives the cloud's
     * addresses.
     */
    public static void init(Application application, String key, String secret, String versionTag,
                            String levelTag, com.tuya.smart.android.base.provider.ApiUrlProvider provider) {
        init(application, key, secret);
        // A null provider leaves the network layer's API URL provider unchanged.
        if (provider != null) {
            com.tuya.smart.android.network.TuyaSmartNetWork.setApiUrlProvider(provider);
        }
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

    /**
     * Gives the same answer as TuyaBaseSdk.isForeignAccount, under this spelling.
     */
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
