/*
 * Links a panel load request to its end. loadPanel subscribes to the event bus once and asks the
 * listener to load. The first matching PanelLoadEvent unsubscribes and, if the load succeeded and
 * the Activity is still live, resumes the listener. The waiting flag is the only state, and it
 * keeps register and unregister calls paired.
 */
package com.tuya.smart.panelcaller.manager;

import android.app.Activity;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.PanelLoadEvent;

/**
 * Starts a panel file load through its listener and, while waiting, listens on the SDK event bus
 * for the load's end; a matching finished load reruns the waiting check (listener onPanelLoaded()).
 */
public class PanelLoadManager {

    public interface OnPanelLoadListener {
        /** Whether a load event (device id, group id, load state) belongs to this panel. */
        boolean isSamePanel(String devId, Long groupId, int loadState);

        /** The panel's files are loaded. */
        void onPanelLoaded();

        /** Starts loading the panel files. */
        void loadPanel(DeviceBean deviceBean, long groupId, String uiId, String uiVersion);
    }

    private final OnPanelLoadListener listener;
    private final Activity activity;
    /**
     * True while this object is registered on the event bus, so calling loadPanel again before a
     * load ends does not register it twice.
     */
    private boolean waiting;

    public PanelLoadManager(OnPanelLoadListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public void loadPanel(DeviceBean deviceBean, long groupId, String uiId, String uiVersion) {
        // Only the first call registers, which leaves one subscription even when several loads are
        // started; the listener still loads on every call.
        if (!waiting) {
            waiting = true;
            TuyaSmartSdk.getEventBus().register(this);
        }
        listener.loadPanel(deviceBean, groupId, uiId, uiVersion);
    }

    /** Stops waiting for loads. */
    public void stopWaiting() {
        // Can be called repeatedly or before any load, because the flag stops it from
        // unregistering a subscriber that was never registered.
        if (waiting) {
            waiting = false;
            TuyaSmartSdk.getEventBus().unregister(this);
        }
    }

    /**
     * Bus callback for PanelLoadEvent; events that arrive after stopWaiting, or that belong to
     * other panels, are ignored.
     */
    public void onEventMainThread(PanelLoadEvent event) {
        if (!waiting || !listener.isSamePanel(event.devId, event.groupId, event.loadState)) {
            return;
        }
        // Any matching end stops the wait, whether or not the load succeeded, so a failed load
        // does not keep the subscription. Only a success with an Activity that is not finishing
        // goes on to onPanelLoaded.
        stopWaiting();
        if (event.success && activity != null && !activity.isFinishing()) {
            listener.onPanelLoaded();
        }
    }
}
