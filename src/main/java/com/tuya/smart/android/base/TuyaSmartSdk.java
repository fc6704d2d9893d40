/*
 * Static entry point that every other part reaches for the Application and the event bus. init
 * stores the application, hands it to TuyaSmartNetWork, and on its first call registers a
 * connectivity receiver. That receiver turns each CONNECTIVITY_ACTION broadcast into a
 * NetWorkStatusEventModel posted on the bus. Code that calls getApplication, such as StorageHelper
 * and PreferencesUtil, needs init to have run first.
 */
package com.tuya.smart.android.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.network.TuyaSmartNetWork;

import de.greenrobot.event.EventBus;

/**
 * Holds the application the SDK was started with and the event bus its parts talk through; tells
 * the bus when the phone's network comes or goes (NetWorkStatusEventModel).
 */
public class TuyaSmartSdk {

    /**
     * Null until init runs; every later init call overwrites it.
     */
    private static Application application;
    private static BroadcastReceiver networkReceiver;

    public static void init(Application app) {
        application = app;
        TuyaSmartNetWork.mAppContext = app;
        // The null check keeps a second init call from registering a second receiver. The receiver
        // stays registered on the application passed to the first call.
        if (networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Availability is re-read at each broadcast, so an event is posted even when
                    // the value did not change.
                    getEventBus().post(new NetWorkStatusEventModel(NetworkUtil.isNetworkAvailable(context)));
                }
            };
            app.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * EventBus.getDefault() is the process-wide default bus, so subscribers registered on it
     * anywhere receive these events.
     */
    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
