/*
 * Abstract service contract for opening device or group control panels, with the caller's Activity
 * passed to every entry point. The two-argument goPanel is the only concrete method, and it
 * delegates with no starting args and no host options. insertFirstClickDeal can put a handler in
 * front of the checks, and registered OnPanelOpenListeners hear about opened panels.
 */
package com.tuya.smart.panelcaller.api;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import unnamed.DeviceCheckHandler;
import unnamed.Service2;

/**
 * Opens the control panel of a device or group, after the checks that must pass first.
 */
public abstract class AbsPanelCallerService extends Service2 {

    /**
     * Passes null for both bundles, so implementations of the four-argument goPanel must accept
     * null startingArgs and a null option.
     */
    public void goPanel(Activity activity, DeviceBean deviceBean) {
        goPanel(activity, deviceBean, null, null);
    }

    /**
     * startingArgs are handed to the panel; option to the panel's host.
     */
    public abstract void goPanel(Activity activity, DeviceBean deviceBean, Bundle startingArgs, Bundle option);

    public abstract void goPanel(Activity activity, GroupBean groupBean, boolean showDialogs);

    /**
     * Opens the panel of the device (or of the group, when groupId is a group id) found in the
     * cache.
     */
    public abstract void goPanelWithCheckAndTip(Activity activity, String devId, String groupId);

    /** Opens the panel of the device, or shows the tip when the device is not found. */
    public abstract void goPanelWithCheckAndTip(Activity activity, String devId, int tipRes);

    /**
     * Runs the handler before the other checks of the next panels opened (or only of the next,
     * when once is true).
     */
    public abstract void insertFirstClickDeal(boolean once, DeviceCheckHandler<DeviceBean> handler);

    /** Cancels the checks of the panel being opened. */
    public abstract void cancel();

    /**
     * Each registerPanelOpenListener should be paired with unregisterPanelOpenListener so that
     * listeners do not outlive their owner.
     */
    public abstract void onDestroy();

    public abstract void registerPanelOpenListener(OnPanelOpenListener listener);

    public abstract void unregisterPanelOpenListener(OnPanelOpenListener listener);
}
