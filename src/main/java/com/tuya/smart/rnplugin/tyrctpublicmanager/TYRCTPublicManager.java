/*
 * Two presenters back the JS calls. A SceneAutoPresenter built with the module receives
 * queryAutoEnabled with its callbacks unchanged. A KeepScreenPresenter, created lazily by
 * presenter() from the current activity, handles the screen and receiver calls, which do nothing
 * while no presenter can be made. Teardown destroys both presenters and drops the
 * KeepScreenPresenter.
 */
package com.tuya.smart.rnplugin.tyrctpublicmanager;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import unnamed.KeepScreenPresenter;
import unnamed.SceneAutoPresenter;

/**
 * Native module of the panel page's screen, battery and scene helpers: keeps the panel's screen on
 * and listens to the battery through a KeepScreenPresenter on the panel activity; answers and
 * forwards the state of automations through a SceneAutoPresenter.
 */
public class TYRCTPublicManager extends ReactContextBaseJavaModule {

    /**
     * Bound to the first activity found and kept from then on, even if the current activity
     * changes, until teardown.
     */
    private KeepScreenPresenter presenter;
    private final SceneAutoPresenter scenePresenter;

    public TYRCTPublicManager(ReactApplicationContext reactContext) {
        super(reactContext);
        scenePresenter = new SceneAutoPresenter(reactContext);
    }

    @Override
    public String getName() {
        return "TYRCTPublicManager";
    }

    /**
     * Made on the first call that finds the panel activity.
     */
    private synchronized KeepScreenPresenter presenter() {
        Activity activity = getCurrentActivity();
        // With no presenter yet and no current activity this returns null. For example,
        // setKeepScreenOn(true) before the panel activity exists is dropped, not queued.
        if (presenter == null && activity != null) {
            presenter = new KeepScreenPresenter(activity);
        }
        return presenter;
    }

    @ReactMethod
    public void setKeepScreenOn(boolean on) {
        KeepScreenPresenter p = presenter();
        if (p != null) {
            p.setKeepScreenOn(on);
        }
    }

    @ReactMethod
    public void registerReceiver(String state) {
        KeepScreenPresenter p = presenter();
        if (p != null) {
            p.registerReceiver(state);
        }
    }

    @ReactMethod
    public void unregisterReceiver(String state) {
        KeepScreenPresenter p = presenter();
        if (p != null) {
            p.unregisterReceiver(state);
        }
    }

    @ReactMethod
    public void queryAutoEnabled(String sceneId, Callback successCallback, Callback failureCallback) {
        scenePresenter.queryAutoEnabled(sceneId, successCallback, failureCallback);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        scenePresenter.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            // Nulling the field lets a later call build a new presenter on whatever activity is
            // current then.
            presenter = null;
        }
    }
}
