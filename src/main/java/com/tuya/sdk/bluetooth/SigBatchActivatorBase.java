/*
 * Runs a batch activation over a fixed list of searched devices and reports to one listener.
 * startActivator2 clears the stop flag, resets the tracking map and hands the list to the
 * subclass's startSearch. The subclass reports each device through onPerSuccess2 or onPerFail2,
 * which log a tracking event and forward to the listener. It ends the batch through onGroupFinish,
 * or the caller ends it with stopActivator. Both end paths send onFinish and then drop the
 * listener, so only the first of them reaches it.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SigBatchActivatorBase {

    public static final String TAG = "SigBatchActivatorBase";

    public List<SigMeshSearchDeviceBean> devices;

    public ITuyaBlueMeshActivatorListener listener;

    /**
     * Bound to the main looper; both end paths clear every callback and message still queued on
     * it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public HashMap<String, Object> trackParams = new HashMap<>();

    /**
     * Read through isStopped; stopActivator sets it and startActivator2 clears it.
     */
    public AtomicBoolean stopped = new AtomicBoolean(false);

    public SigBatchActivatorBase(List<SigMeshSearchDeviceBean> devices) {
        this.devices = devices;
    }

    public void startActivator2(ITuyaBlueMeshActivatorListener listener) {
        L.d(TAG, "startActivator() called with: listener = [" + listener + "]");
        // Must be cleared before initTrackParams, which does nothing while the flag is set; a
        // restart after stopActivator would otherwise keep the old tracking fields.
        stopped.set(false);
        this.listener = listener;
        initTrackParams();
        startSearch(devices);
    }

    public boolean isStopped() {
        return stopped.get();
    }


    public abstract void startSearch(List<SigMeshSearchDeviceBean> devices);

    public void onGroupFinish() {
        L.e(TAG, "onGroupFinish: ");

        handler.removeCallbacksAndMessages(null);
        if (listener != null) {
            listener.onFinish();
            listener = null;
        }
    }

    public abstract void onStop();

    public void stopActivator() {
        L.e(TAG, "stopActivator: ");
        stopped.set(true);
        handler.removeCallbacksAndMessages(null);
        onStop();
        if (listener != null) {
            listener.onFinish();
            listener = null;
        }
    }

    public void initTrackParams() {
        // Times are whole seconds since the epoch, for example 1700000000123 ms gives
        // "1700000000".
        if (stopped.get()) return;

        trackParams.clear();
        trackParams.put("type", "ble_config_sigmesh_quick");
        trackParams.put("beginTime", String.valueOf(System.currentTimeMillis() / 1000));
    }

    public void onPerSuccess2(String mac, DeviceBean bean) {
        L.d(TAG, "onPerSuccess() called with: mac = [" + mac + "], bean = [" + bean + "]");
        trackParams.put("result", "success");
        // The map is shared by every device in the batch, so an errorMsg left by an earlier
        // failure is removed before this success is tracked.
        trackParams.remove("errorMsg");
        trackParams.put("endTime", String.valueOf(System.currentTimeMillis() / 1000));
        EventTracker.trackEvent("e6b5236772babeeddbe2f95e5b760eae", trackParams);
        if (listener != null) {
            listener.onSuccess(mac, bean);
        }
    }

    public void onPerFail2(String mac, String code, String msg) {
        L.d(TAG, "onPerFail() called with: mac = [" + mac + "], code = [" + code + "], msg = [" + msg + "]");
        // The error text joins code and message, for example code "20020" and msg "timeout" give
        // "[20020]timeout".
        trackParams.put("endTime", String.valueOf(System.currentTimeMillis() / 1000));
        trackParams.put("result", "failure");
        trackParams.put("errorMsg", "[" + code + "]" + msg);
        EventTracker.trackEvent("e6b5236772babeeddbe2f95e5b760eae", trackParams);
        if (listener != null) {
            listener.onError(mac, code, msg);
        }
    }
}
