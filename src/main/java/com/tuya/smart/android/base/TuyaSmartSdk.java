package com.tuya.smart.android.base;

import android.app.Application;

import com.tuya.smart.android.network.TuyaSmartNetWork;

import de.greenrobot.event.EventBus;

/**
 * Holds the application the SDK was started with and the event bus its parts talk through.
 */
public class TuyaSmartSdk {

    private static Application application;

    public static void init(Application app) {
        application = app;
        TuyaSmartNetWork.mAppContext = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
