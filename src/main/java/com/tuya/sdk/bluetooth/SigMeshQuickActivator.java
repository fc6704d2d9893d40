/*
 * Provisions found SIG mesh devices into the builder's mesh through MeshNodeJoiner. The
 * constructor turns the builder's devices into SigMeshSearchDeviceBean objects, and startActivator
 * hands the builder's listener to the base class. startSearch arms the timeout and gives every
 * device to a new joiner; each device's result and the end of the batch return through the base
 * class's onPerSuccess2, onPerFail2 and onGroupFinish. onStop cancels the joiner.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the found SIG mesh devices to the builder's SIG mesh through the phone, one after the
 * other ({@link MeshNodeJoiner}), within the builder's time limit; success, failure and the end
 * are reported through {@link SigBatchActivatorBase}.
 */
public class SigMeshQuickActivator extends SigBatchActivatorBase implements ITuyaBlueMeshActivator {
    private final TuyaSigMeshActivatorBuilder builder;
    private MeshNodeJoiner joiner;

    public SigMeshQuickActivator(TuyaSigMeshActivatorBuilder builder) {
        // The device list is built before the builder field is set, which is why sigDevices is
        // static.
        super(sigDevices(builder.getSearchDeviceBeans()));
        this.builder = builder;
    }

    private static List<SigMeshSearchDeviceBean> sigDevices(List<SearchDeviceBean> found) {
        List<SigMeshSearchDeviceBean> devices = new ArrayList<>();
        // A null list yields an empty list, never null.
        if (found == null) {
            return devices;
        }
        for (SearchDeviceBean bean : found) {
            if (bean instanceof SigMeshSearchDeviceBean) {
                devices.add((SigMeshSearchDeviceBean) bean);
            } else {
                // A plain search bean is copied into a new SIG bean that carries only its mac and
                // product id; every other field keeps its default.
                SigMeshSearchDeviceBean sig = new SigMeshSearchDeviceBean();
                sig.setMacAdress(bean.getMacAdress());
                sig.setProductId(bean.getProductId());
                devices.add(sig);
            }
        }
        return devices;
    }

    @Override
    public void startActivator() {
        startActivator2(builder.getTuyaBlueMeshActivatorListener());
    }

    @Override
    public void startSearch(List<SigMeshSearchDeviceBean> devices) {
        // The builder's timeout is in seconds, so 60 becomes 60000 ms. When it expires,
        // stopActivator ends the run whether or not joining has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopActivator();
            }
        }, builder.getTimeOut() * 1000L);
        // A new joiner is made on each call, and onStop cancels only the latest one.
        joiner = new MeshNodeJoiner(builder.getSigMeshBean());
        joiner.joinAll(devices, new MeshNodeJoiner.JoinListener() {
            @Override
            public void onJoined(String mac, DeviceBean deviceBean) {
                onPerSuccess2(mac, deviceBean);
            }

            @Override
            public void onFailed(String mac, String code, String msg) {
                onPerFail2(mac, code, msg);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Runs once the joiner has gone through the whole list.
                onGroupFinish();
            }
        });
    }

    @Override
    public void onStop() {
        // The joiner is null until startSearch has run, so an early stop has no joining to cancel.
        if (joiner != null) {
            joiner.cancel();
        }
    }
}
