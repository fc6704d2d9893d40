/*
 * Shared base for activators that provision a list of found SIG mesh devices into one mesh. start
 * stores the listener, wraps each device in a SigMeshDeviceState with a default node id, and
 * passes the list to the subclass through setDevices. Subclasses then report each device through
 * notifyDeviceAdded or notifyDeviceError and end the batch with completeBatch. The listener field
 * is the state these methods share: completeBatch clears it, so later notifications go nowhere.
 */
package com.tuya.sdk.bluetooth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of found SIG mesh devices provisioned together into one SIG mesh: start hands the
 * subclass one state per device (setDevices), the statuses the nodes send reach onStateChanged,
 * and each device's outcome and the batch's end go to the listener. A node answers at a default
 * address until it has its own: the low 15 bits of the last two bytes of its mac.
 */
public abstract class SigMeshActivatorBase {
    /**
     * Bound to the main looper, so posted work runs on the main thread, and abort can drop all of
     * it in one call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context = TuyaBaseSdk.getApplication();
    public final String meshType = "sig";
    public final SigMeshBean meshBean;
    public final String meshId;
    public final TuyaBlueMeshDevice meshDevice;
    public final List<SigMeshSearchDeviceBean> devices;
    private ITuyaBlueMeshActivatorListener listener;
    /**
     * Set by abort and cleared by start; subclasses read it through isAborted.
     */
    private boolean aborted;

    public SigMeshActivatorBase(SigMeshBean sigMeshBean, List<SigMeshSearchDeviceBean> list) {
        this.meshBean = sigMeshBean;
        this.meshId = sigMeshBean.getMeshId();
        this.meshDevice = new TuyaBlueMeshDevice(meshId, true);
        this.devices = list;
    }

    public abstract void setDevices(List<SigMeshDeviceState> list);

    public abstract void stop();

    public abstract void onStateChanged(DeviceConfig2 state);

    public void start(ITuyaBlueMeshActivatorListener listener) {
        this.listener = listener;
        // A new start resets the abort flag, so an aborted instance can be started again.
        aborted = false;
        List<SigMeshDeviceState> states = new ArrayList<>();
        for (SigMeshSearchDeviceBean device : devices) {
            SigMeshDeviceState state = new SigMeshDeviceState();
            state.searchDevice = device;
            String[] mac = device.getMacAdress().split(":");
            // Takes the last two octets of the mac. For a mac ending ":12:AB" the result is
            // 0x12AB, unchanged by the mask; for ":C5:01" it is 0xC501 & 0x7FFF = 0x4501, so the
            // result always lies in 0..0x7FFF. A mac with fewer than two parts, or with octets
            // that are not hex, throws.
            state.defaultNodeId = ((Integer.parseInt(mac[mac.length - 2], 16) << 8) | Integer.parseInt(mac[mac.length - 1], 16)) & 0x7FFF;
            states.add(state);
        }
        setDevices(states);
    }

    /** Ends the batch at once: nothing pending runs and no outcome is reported after it. */
    public void abort() {
        aborted = true;
        // Passing null removes every callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
        stop();
        // Reports onFinish before the listener is dropped; a second abort finds no listener and
        // reports nothing.
        completeBatch();
    }

    public boolean isAborted() {
        return aborted;
    }

    public void notifyDeviceAdded(String mac, DeviceBean deviceBean) {
        if (listener != null) {
            listener.onSuccess(mac, deviceBean);
        }
    }

    public void notifyDeviceError(String mac, String code, String error) {
        if (listener != null) {
            listener.onError(mac, code, error);
        }
    }

    /** Reports the end once. */
    public void completeBatch() {
        if (listener != null) {
            listener.onFinish();
            // Clearing the listener makes completeBatch report only once and silences
            // notifyDeviceAdded and notifyDeviceError afterwards.
            listener = null;
        }
    }
}
