/*
 * Works through the node list recursively. joinAll takes the first node, join connects and assigns
 * a mesh address, send chains the three join commands, and register adds the node in the cloud
 * before the next node starts. Each node's success or failure goes to the listener and never stops
 * the run. nextAddress is shared state: it is counted from the highest node id known at
 * construction and used up by every attempt. cancel only sets a flag that the callbacks check;
 * once it is set, no new command or node starts and done is not run.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Joins unpaired mesh nodes to a home mesh one by one: connects to the node, gives it its mesh
 * address and the mesh's name (command 0xE4: address, then the mesh code) and key (0xE5, 0xE6:
 * the key's bytes 0..9 and 10..15), then registers it in the cloud as a node of the mesh. A node
 * gets the address after the highest one the mesh's devices hold.
 */
public class MeshNodeJoiner {
    /**
     * Cloud API that registers a node under a mesh, called with version 1.0.
     */
    public static final String API_MESH_SUB_ADD = "tuya.m.device.mesh.sub.add";
    public static final byte OP_JOIN = (byte) 0xE4;
    public static final byte OP_JOIN_KEY_1 = (byte) 0xE5;
    public static final byte OP_JOIN_KEY_2 = (byte) 0xE6;

    /** Outcome of one node. */
    public interface JoinListener {
        void onJoined(String mac, DeviceBean deviceBean);

        void onFailed(String mac, String code, String msg);
    }

    private final BlueMeshBean mesh;
    /**
     * One above the highest hex node id at construction; every join attempt takes one, even if it
     * fails.
     */
    private int nextAddress;
    private boolean cancelled;

    public MeshNodeJoiner(BlueMeshBean mesh) {
        this.mesh = mesh;
        // Node ids "0a" and "1f" give a highest of 31, so the first joined node gets 32; an empty
        // mesh starts at 1.
        int highest = 0;
        for (DeviceBean bean : TuyaHomeSdk.getDataInstance().getMeshDeviceList(mesh.getMeshId())) {
            if (!TextUtils.isEmpty(bean.getNodeId())) {
                highest = Math.max(highest, Integer.parseInt(bean.getNodeId(), 16));
            }
        }
        nextAddress = highest + 1;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Joins the nodes in turn; done runs after the last one. */
    public void joinAll(final List<? extends SearchDeviceBean> nodes, final JoinListener listener, final Runnable done) {
        // When cancelled, this returns without running done; an empty list that is not cancelled
        // runs done.
        if (cancelled || nodes.isEmpty()) {
            if (!cancelled) {
                done.run();
            }
            return;
        }
        final SearchDeviceBean node = nodes.get(0);
        // A view of the caller's list, so that list must not change structurally during the run.
        final List<? extends SearchDeviceBean> rest = nodes.subList(1, nodes.size());
        join(node, new JoinListener() {
            @Override
            public void onJoined(String mac, DeviceBean deviceBean) {
                listener.onJoined(mac, deviceBean);
                // The next node starts only after this one's outcome, so nodes are joined strictly
                // one at a time.
                joinAll(rest, listener, done);
            }

            @Override
            public void onFailed(String mac, String code, String msg) {
                listener.onFailed(mac, code, msg);
                // A failed node does not stop the rest.
                joinAll(rest, listener, done);
            }
        });
    }

    private void join(final SearchDeviceBean node, final JoinListener listener) {
        final String mac = node.getMacAdress();
        // Taken before connecting, so a failed connect still uses up this address.
        final int address = nextAddress++;
        BluetoothClientHolder.getInstance().getClient().connect(mac, null, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                // After cancel the connect result is dropped, and the run ends here.
                if (cancelled) {
                    return;
                }
                if (code != BluetoothClient.CODE_SUCCESS) {
                    listener.onFailed(mac, "20019", "connect fail");
                    return;
                }
                // The mesh code's UTF-8 bytes, cut or zero-padded to 8; a null code gives eight
                // zeros.
                byte[] code8 = new byte[8];
                byte[] name = mesh.getCode() == null ? new byte[0] : mesh.getCode().getBytes(StandardCharsets.UTF_8);
                System.arraycopy(name, 0, code8, 0, Math.min(8, name.length));
                byte[] join = new byte[10];
                // The address goes low byte first: 0x0102 gives join = 02 01 followed by the 8
                // code bytes.
                join[0] = (byte) address;
                join[1] = (byte) (address >> 8);
                System.arraycopy(code8, 0, join, 2, 8);
                // The 16-byte key is split: bytes 0..9 go with 0xE5 and bytes 10..15 with 0xE6.
                byte[] key = meshKey();
                byte[] key1 = new byte[10];
                System.arraycopy(key, 0, key1, 0, 10);
                byte[] key2 = new byte[6];
                System.arraycopy(key, 10, key2, 0, 6);
                // The three commands go out in order, each only after the previous write
                // succeeded.
                send(mac, new byte[]{OP_JOIN, OP_JOIN_KEY_1, OP_JOIN_KEY_2}, new byte[][]{join, key1, key2}, 0, new MeshCallbacks.Callback2() {
                    @Override
                    public void onSuccess() {
                        // The link is dropped before the cloud call, so the registration does not
                        // go over it.
                        BluetoothClientHolder.getInstance().getClient().disconnect(mac);
                        register(node, address, listener);
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        listener.onFailed(mac, code, error);
                    }
                });
            }
        });
    }

    private void send(final String mac, final byte[] opcodes, final byte[][] params, final int index, final MeshCallbacks.Callback2 done) {
        // Every command has been written, so the chain is done.
        if (index == opcodes.length) {
            done.onSuccess();
            return;
        }
        new MeshMessageBuilder().setAddress(mac).setCommand(opcodes[index]).setData(params[index])
                .setCallback(new MeshCallbacks.Callback2() {
                    @Override
                    public void onSuccess() {
                        // After cancel the chain stops silently, and done is never called.
                        if (!cancelled) {
                            send(mac, opcodes, params, index + 1, done);
                        }
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        // The first failed write ends the chain, and later commands are not sent.
                        done.onFailure(code, error);
                    }
                }).build().send();
    }

    private void register(SearchDeviceBean node, int address, final JoinListener listener) {
        final String mac = node.getMacAdress();
        ApiParams params = new ApiParams(API_MESH_SUB_ADD, "1.0");
        params.putPostData("meshId", mesh.getMeshId());
        // The node id is derived from the same address the node was given, so the cloud and the
        // device agree.
        params.putPostData("nodeId", TuyaBlueMeshDevice.nodeId(address));
        params.putPostData("mac", mac);
        // The product id bytes are read as ASCII and trimmed; no product id gives an empty string.
        params.putPostData("productId", node.getProductId() == null ? "" : new String(node.getProductId(), StandardCharsets.US_ASCII).trim());
        new Business().asyncRequest(params, DeviceBean.class, new Business.ResultListener<DeviceBean>() {
            @Override
            public void onFailure(BusinessResponse response, DeviceBean result, String apiName) {
                listener.onFailed(mac, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, DeviceBean deviceBean, String apiName) {
                // the SDK's data holds the new node from now on
                TuyaHomeSdk.getDataInstance().putDevice(deviceBean);
                // When cancelled, the device is still stored in the SDK's data but is not
                // reported, and no next node starts.
                if (!cancelled) {
                    listener.onJoined(mac, deviceBean);
                }
            }
        });
    }

    /** The mesh's local key, which the mesh's nodes share. */
    private byte[] meshKey() {
        // A missing key is treated as empty. The key's UTF-8 bytes are cut or zero-padded to 16,
        // so "abc" gives 61 62 63 followed by thirteen zeros.
        String key = mesh.getLocalKey() == null ? "" : mesh.getLocalKey();
        byte[] bytes = new byte[16];
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, bytes.length));
        return bytes;
    }
}
