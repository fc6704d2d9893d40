/*
 * Runs a sub-device mesh join for the nodes the builder lists: it arms a timeout for the builder's
 * limit, hands the nodes to a MeshNodeJoiner and passes each per-node result to the builder's
 * listener. Both the timeout and the joiner's end callback lead to stopActivator, which cancels
 * the joiner and tells the listener onFinish once.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the found mesh devices to the builder's mesh through the phone ({@link MeshNodeJoiner}),
 * reporting each one; ends after the last one or at the builder's time limit.
 */
public class BlueMeshSubActivator implements ITuyaBlueMeshActivator {
    private final TuyaBlueMeshActivatorBuilder builder;
    /**
     * Bound to the main looper, so the timeout and stopActivator both run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MeshNodeJoiner joiner;
    private ITuyaBlueMeshActivatorListener listener;

    public BlueMeshSubActivator(TuyaBlueMeshActivatorBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void startActivator() {
        listener = builder.getTuyaBlueMeshActivatorListener();
        // A null list from the builder becomes an empty list, so the joiner always gets a list.
        List<SearchDeviceBean> nodes = builder.getSearchDeviceBeans() == null
                ? new ArrayList<SearchDeviceBean>() : builder.getSearchDeviceBeans();
        // The builder's time limit is in seconds; a value of 30 posts the stop after 30000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopActivator();
            }
        }, builder.getTimeOut() * 1000L);
        // A new joiner is created on each start; stopActivator cancels only the most recent one.
        joiner = new MeshNodeJoiner(builder.getBlueMeshBean());
        joiner.joinAll(nodes, new MeshNodeJoiner.JoinListener() {
            @Override
            public void onJoined(String mac, DeviceBean deviceBean) {
                if (listener != null) {
                    listener.onSuccess(mac, deviceBean);
                }
            }

            @Override
            public void onFailed(String mac, String code, String msg) {
                if (listener != null) {
                    listener.onError(mac, code, msg);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                stopActivator();
            }
        });
    }

    @Override
    public void stopActivator() {
        // Removes every pending message on this handler, including the timeout.
        handler.removeCallbacksAndMessages(null);
        if (joiner != null) {
            joiner.cancel();
        }
        // The listener is cleared after onFinish, so a second stop, or a result that comes after
        // it, reaches no one.
        if (listener != null) {
            listener.onFinish();
            listener = null;
        }
    }
}
