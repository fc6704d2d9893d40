/*
 * Static holder for the network layer's process-wide settings. Setup code writes the public fields
 * and calls the setters, and later readers go through the getters. The region and log switches are
 * read live from the provider and config each time. The shared OkHttpClient is built lazily on
 * first use.
 */
package com.tuya.smart.android.network;

import android.content.Context;

import com.tuya.smart.android.base.provider.ApiUrlProvider;
import com.tuya.smart.android.network.api.IHomeSdkConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The network layer's settings: app context and id, environment, the cloud region, log
 * switches (from the app's SDK configuration) and the shared HTTP client.
 */
public class TuyaSmartNetWork {

    /**
     * Public static fields written directly by setup code; nothing checks they were set, so
     * getAppContext returns null until then.
     */
    public static Context mAppContext;
    public static String mAppId;
    public static String envTag;
    public static boolean mSdk;
    public static boolean mPacketCaptureEnabled;

    /** Region used when no url provider names one. */
    public static final String DEFAULT_REGION = "AZ";

    private static IHomeSdkConfig homeSdkConfig;
    private static ApiUrlProvider apiUrlProvider;
    private static volatile OkHttpClient okHttpClient;

    public static Context getAppContext() {
        return mAppContext;
    }

    public static void setHomeSdkConfig(IHomeSdkConfig config) {
        homeSdkConfig = config;
    }

    /** The provider of the cloud's addresses and region (set when the SDK starts). */
    public static void setApiUrlProvider(ApiUrlProvider provider) {
        apiUrlProvider = provider;
    }

    public static String getRegion() {
        String region = apiUrlProvider == null ? null : apiUrlProvider.getRegion();
        // Null and empty both fall back, e.g. a provider returning "" gives DEFAULT_REGION.
        return region == null || region.isEmpty() ? DEFAULT_REGION : region;
    }

    public static boolean getHardwareLogSwitch() {
        // False while no config is set, so both log switches stay off until setHomeSdkConfig is
        // called.
        return homeSdkConfig != null && homeSdkConfig.valueBoolean("hardware_log_switch", false);
    }

    public static boolean getPerformanceLogSwitch() {
        return homeSdkConfig != null && homeSdkConfig.valueBoolean("performance_log_switch", false);
    }

    public static OkHttpClient getOkHttpClient() {
        // Double-checked locking: the volatile field lets threads see a fully built client, and
        // the lock is only taken until the first one exists.
        if (okHttpClient == null) {
            synchronized (TuyaSmartNetWork.class) {
                if (okHttpClient == null) okHttpClient = newOkHttpClient();
            }
        }
        return okHttpClient;
    }

    /**
     * Builds a new client on every call; only getOkHttpClient shares one, so clients from here do
     * not share its connection pool.
     */
    public static OkHttpClient newOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
