/*
 * Ties a local mesh activator to its per-device steps. The connect callback starts the token step
 * once services are discovered, and the token callback stores the cloud's device and asks the
 * activator to finish. Every success or failure is reported to the configuration's listener, and
 * then next moves the activator on. An outcome advances the activator only when it belongs to
 * currentConfigBean. onFinish detaches the listener, so later outcomes are silent.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries a local mesh activator from step to step: once the device's link and services are up
 * its token is fetched; once the token made it a device of the mesh it is finished. Reports each
 * device's outcome to the configuration's listener and then has the activator take the next one.
 */
public class LocalConfigHelper {
    public static final String TAG = "LocalConfigHelper";

    private final MeshLocalActivatorBase activator;
    /**
     * Not final: onFinish clears it, which mutes both onConfigSuccess and onConfigFail from then
     * on.
     */
    private ITuyaBlueMeshActivatorListener listener;
    /** The cloud's device of each node whose token was handled, by mac, until it is reported. */
    private final Map<String, DeviceBean> configured = new HashMap<>();

    private final SigMeshCallback connectListener = new SigMeshCallback() {
        @Override
        public void onStatus(SearchDeviceBean deviceBean, String status) {
            MeshLog.debug(TAG, "status " + status);
        }

        @Override
        public void onConnected(SearchDeviceBean deviceBean, boolean isRetrying) {
            MeshLog.debug(TAG, "connected " + deviceBean.getMacAdress());
        }

        @Override
        public void onServicesDiscovered(List<BleGattService> services) {
            // The token step always targets the activator's current device, because this callback
            // carries no device.
            activator.runCustomFetchToken(activator.currentConfigBean, MeshConfigFlow.Stage.TOKEN);
        }

        @Override
        public void onError(SearchDeviceBean deviceBean, String code, String msg) {
            // An error with no device is charged to the device in progress, so next still matches
            // it and the run does not stall.
            onConfigFail(deviceBean == null ? activator.currentConfigBean : deviceBean, code, msg);
        }
    };

    private final MeshTokenHelper.TokenListener tokenListener = new MeshTokenHelper.TokenListener() {
        @Override
        public void onTokenHandled(SearchDeviceBean deviceBean, DeviceBean device) {
            // Stored before finalizing so the later success report can hand the listener this
            // device; the key is the mac exactly as the bean reports it.
            configured.put(deviceBean.getMacAdress(), device);
            activator.finalizeConfig(deviceBean, MeshConfigFlow.Stage.FINALE, "");
        }

        @Override
        public void onError(SearchDeviceBean deviceBean, String code, String msg) {
            onConfigFail(deviceBean, code, msg);
        }
    };

    public LocalConfigHelper(MeshLocalActivatorBase activator, MeshActivatorConfig config) {
        this.activator = activator;
        this.listener = config.getListener();
    }

    public SigMeshCallback getConnectListener() {
        return connectListener;
    }

    public MeshTokenHelper.TokenListener getTokenListener() {
        return tokenListener;
    }

    public void onConfigSuccess(SearchDeviceBean deviceBean) {
        // Removing keeps the map from growing. The device is null if no token was handled for this
        // mac.
        DeviceBean device = configured.remove(deviceBean.getMacAdress());
        if (listener != null) {
            listener.onSuccess(deviceBean.getMacAdress(), device);
        }
        next(deviceBean);
    }

    public void onConfigFail(SearchDeviceBean deviceBean, String code, String msg) {
        MeshLog.error(TAG, "config fail " + (deviceBean == null ? null : deviceBean.getMacAdress()) + " " + code + " " + msg);
        if (listener != null) {
            listener.onError(deviceBean == null ? null : deviceBean.getMacAdress(), code, msg);
        }
        next(deviceBean);
    }

    /** Only the outcome of the device being configured moves the activator on. */
    private void next(SearchDeviceBean deviceBean) {
        SearchDeviceBean current = activator.currentConfigBean;
        // A late outcome for a device the activator has already left is still reported, but it
        // cannot skip the device now in progress.
        if (deviceBean != null && current != null && TextUtils.equals(deviceBean.getMacAdress(), current.getMacAdress())) {
            activator.configNext();
        }
    }

    /** Reports the end once; outcomes after it are not reported. */
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
            listener = null;
        }
    }
}
