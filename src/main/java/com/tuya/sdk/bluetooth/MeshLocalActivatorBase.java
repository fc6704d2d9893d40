/*
 * Subclasses supply the helper and the three per-device steps, while the base owns the queue, the
 * current device, the connector and a main-thread timeout. startActivator loads the queue and arms
 * the timeout, configNext takes one device at a time, and the helper calls configNext after each
 * outcome. stopActivator can be reached from the timeout, from an empty queue or from a caller,
 * and after it configNext does nothing.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Configures the found mesh devices through the phone, one after the other: each is linked
 * (onDeviceSearched), given its pairing token (runCustomFetchToken) and finished
 * (finalizeConfig); the helper reports each outcome and moves on. The run ends after the last
 * device or at the configuration's time limit.
 */
public abstract class MeshLocalActivatorBase implements ITuyaBlueMeshActivator {
    public static final String TAG = "MeshLocalActivatorBase";

    public final MeshActivatorConfig activatorConfig;
    public final SigMeshBean meshInfo;
    public final MeshCustomCodeHandler customCodeHandler;
    /**
     * initHelper must assign this, because the constructor hands its connect listener to the
     * connector right afterwards.
     */
    public LocalConfigHelper helper;
    public SigMeshConnector deviceConnector;
    /**
     * The device whose outcome may advance the run; the helper compares macs against it.
     */
    public SearchDeviceBean currentConfigBean;
    public final List<SearchDeviceBean> pendingDevices = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean stopped;

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            MeshLog.error(TAG, "local config time out");
            stopActivator();
        }
    };

    /** The helper is made here, before any field of a subclass is set. */
    public MeshLocalActivatorBase(MeshActivatorConfig configBean) {
        this.activatorConfig = configBean;
        this.meshInfo = configBean.getMeshBean();
        this.customCodeHandler = configBean.getCustomCodeHandler();
        initHelper();
        this.deviceConnector = new SigMeshConnector(helper.getConnectListener());
    }

    public abstract void initHelper();

    public abstract void onDeviceSearched(SearchDeviceBean deviceBean, MeshConfigFlow.Stage start);

    public abstract void runCustomFetchToken(SearchDeviceBean deviceBean, MeshConfigFlow.Stage start);

    public abstract void finalizeConfig(SearchDeviceBean deviceBean, MeshConfigFlow.Stage start, String code);

    @Override
    public void startActivator() {
        stopped = false;
        pendingDevices.clear();
        pendingDevices.addAll(activatorConfig.getDevices());
        // The limit covers the whole run, not each device: a time out of 60 fires 60000 ms after
        // start.
        handler.postDelayed(timeoutRunnable, activatorConfig.getTimeOut() * 1000L);
        // With no devices, configNext stops at once, so the helper reports the finish right away.
        configNext();
    }

    /** Lets go of the last device's link and takes the next one; ends when none is left. */
    public void configNext() {
        // After a stop, late outcomes that reach here start nothing.
        if (stopped) {
            return;
        }
        // Drops the previous device's link before the next one starts.
        deviceConnector.stopLogin();
        if (pendingDevices.isEmpty()) {
            stopActivator();
            return;
        }
        // First in, first out, in the order the configuration listed the devices.
        currentConfigBean = pendingDevices.remove(0);
        onDeviceSearched(currentConfigBean, MeshConfigFlow.Stage.CONNECT);
    }

    @Override
    public void stopActivator() {
        stopped = true;
        // Clears the pending timeout and anything else posted on this handler, so a stop before
        // the limit is not followed by a second one.
        handler.removeCallbacksAndMessages(null);
        deviceConnector.stopLogin();
        helper.onFinish();
    }
}
