/*
 * Provisions found SIG mesh nodes into the builder's mesh one at a time and registers each one
 * with the cloud. The constructor sets up a SigMeshProvisioningActivator with the mesh's keys, the
 * builder's devices and its timeout, and computes the first free node address. This class is both
 * that activator's listener and the hook for its custom steps. registCustomCodeForFetchNodeId
 * hands out addresses in steps of 8; registCustomCodeForFinale posts the configured node to the
 * cloud, stores the returned DeviceBean and calls finaleCallback.onFinale only after the cloud
 * accepts it. The builder's listener receives each success, each error and one onFinish.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.sdk.sigmesh.bean.UnprovisionedBeacon;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Provisions the found SIG mesh nodes that send the unprovisioned device beacon into the builder's
 * SIG mesh one at a time ({@link SigMeshProvisioningActivator}, with the mesh's network and
 * application keys): a node gets the next multiple of 8 after the highest address the mesh's devices
 * hold (a node keeps eight element addresses: LightSigParser reads a status's node from its element's
 * address with the low three bits cleared), and once
 * configured it is registered in the cloud as a node of the mesh. Results go to the builder's
 * listener.
 */
public class SigMeshSingleActivator implements ITuyaBlueMeshActivator, FinishListener, ProvisionListener {
    public static final String TAG = "SigMeshSingleActivator";

    private final TuyaSigMeshActivatorBuilder builder;
    private final SigMeshProvisioningActivator activator;
    private ITuyaBlueMeshActivatorListener listener;
    private int nextAddress;

    public SigMeshSingleActivator(TuyaSigMeshActivatorBuilder builder) {
        this.builder = builder;
        // Kept in a field so onFinish can clear it and report the end only once.
        this.listener = builder.getTuyaBlueMeshActivatorListener();
        SigMeshBean mesh = builder.getSigMeshBean();
        // Copies the list, so the activator does not hold the builder's own list.
        List<SearchDeviceBean> devices = new ArrayList<>(builder.getSearchDeviceBeans());
        activator = new SigMeshProvisioningActivator(new SearchConfig().setDevices(devices)
                .setFilters(new String[]{mesh.getNetKey(), mesh.getAppKey()}).setListener(this).setLimit(builder.getTimeOut()));
        int highest = 0;
        for (DeviceBean bean : TuyaHomeSdk.getDataInstance().getMeshDeviceList(mesh.getMeshId())) {
            if (!TextUtils.isEmpty(bean.getNodeId())) {
                // Node ids are hex strings, so "00a3" counts as 163. An id that is not hex throws
                // here and aborts construction.
                highest = Math.max(highest, Integer.parseInt(bean.getNodeId(), 16));
            }
        }
        // Rounds the highest address down to a multiple of 8 and adds 8. A highest address of
        // 0x00A3 gives 0x00A0 + 8 = 0x00A8; an empty mesh gives 8.
        nextAddress = (highest & 0xFFF8) + 8;
    }

    /** Whether every found device sends the SIG unprovisioned device beacon (in its advertisement). */
    public static boolean accepts(List<SearchDeviceBean> devices) {
        // A null or empty list is refused, and a single unsuitable device refuses the whole list.
        if (devices == null || devices.isEmpty()) {
            return false;
        }
        for (SearchDeviceBean device : devices) {
            if (!(device instanceof SigMeshSearchDeviceBean)) {
                return false;
            }
            SigMeshSearchDeviceBean sig = (SigMeshSearchDeviceBean) device;
            // A beacon is parsed from the scan record only when none is set yet. The result is
            // stored on the bean, so accepts changes the devices it checks.
            if (sig.getMeshBeacon() == null && sig.getScanRecord() != null) {
                sig.setMeshBeacon(MeshBeaconParser.parseMeshBeacon(sig.getScanRecord()));
            }
            if (!(sig.getMeshBeacon() instanceof UnprovisionedBeacon)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void startActivator() {
        activator.start(this);
    }

    @Override
    public void stopActivator() {
        // Stopping reports onFinish at once, through the same once-only path that the activator's
        // own finish uses.
        activator.stopActivator();
        onFinish();
    }

    @Override
    public void onStep(SearchDeviceBean device, String step) {
        MeshLog.debug(TAG, device.getMacAdress() + " step " + step);
    }

    @Override
    public void onError(SearchDeviceBean device, String code, String msg) {
        if (listener != null) {
            // An error that comes without a device is reported with a null mac.
            listener.onError(device == null ? null : device.getMacAdress(), code, msg);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
            // Once the listener is dropped, later successes, errors and repeated finishes are not
            // reported.
            listener = null;
        }
    }

    @Override
    public void registCustomCodeForFetchNodeId(SigMeshSearchDeviceBean device, NodeIdCallback callback) {
        // Each call hands out the current address and then advances by 8, so two nodes in one run
        // get, for example, 0x00A8 and 0x00B0. The counter lives only in this instance.
        callback.onNodeId(nextAddress);
        nextAddress += 8;
    }

    @Override
    public void registCustomCodeForFinale(final SearchDeviceBean device, final ActivatorInterface.ActivatorCallback callback,
                                          String code, final FinaleCallback finaleCallback) {
        ApiParams params = new ApiParams(MeshNodeJoiner.API_MESH_SUB_ADD, "1.0");
        params.putPostData("meshId", builder.getSigMeshBean().getMeshId());
        // The address goes up as four lowercase hex digits, the same form the constructor parses:
        // 168 becomes "00a8".
        params.putPostData("nodeId", String.format(java.util.Locale.ROOT, "%04x", device.getMeshAddress()));
        params.putPostData("mac", device.getMacAdress());
        // The product id bytes are read as ASCII and trimmed; a missing product id is sent as an
        // empty string.
        params.putPostData("productId", device.getProductId() == null ? "" : new String(device.getProductId(), StandardCharsets.US_ASCII).trim());
        // the device key provisioning gave it, which its configuration messages (group subscriptions) are sealed with
        if (device instanceof SigMeshSearchDeviceBean && ((SigMeshSearchDeviceBean) device).getProvisionedMeshNode() != null) {
            params.putPostData("devKey", HexFormatter.toHexString(((SigMeshSearchDeviceBean) device).getProvisionedMeshNode().getDeviceKey()));
        }
        new Business().asyncRequest(params, DeviceBean.class, new Business.ResultListener<DeviceBean>() {
            @Override
            public void onFailure(BusinessResponse response, DeviceBean result, String apiName) {
                // A cloud failure goes only to the finale callback, with the response's error code
                // and message; nothing is stored.
                finaleCallback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, DeviceBean deviceBean, String apiName) {
                // the SDK's data holds the new node from now on
                TuyaHomeSdk.getDataInstance().putDevice(deviceBean);
                // The caller's callback is told first, then the builder's listener, and only after
                // both does finaleCallback.onFinale run.
                callback.onSuccess(device, deviceBean);
                if (listener != null) {
                    listener.onSuccess(device.getMacAdress(), deviceBean);
                }
                finaleCallback.onFinale();
            }
        });
    }
}
