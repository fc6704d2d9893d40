/*
 * handleToken picks the node's address and builds the three payloads. Send then passes them
 * through MeshMessageBuilder one at a time, each only after the previous one succeeded. After
 * that, register posts the node to the cloud through Business, and the outcome reaches the
 * TokenListener. One helper shares lastAddress across all its calls, so successive tokens get
 * increasing addresses. Once cancelled is set, it stops new tokens, the remaining commands and the
 * listener calls after the cloud answers.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Makes a linked node a device of the mesh with its pairing token: gives the node its mesh
 * address and the mesh's name (command 0xE4) and key (0xE5, 0xE6: the key's bytes 0..9 and
 * 10..15), then registers it in the cloud as a node of the mesh, with the token. A node gets the
 * address after the highest one the mesh's devices hold, or after the one given last.
 */
public class MeshTokenHelper {
    public static final String TAG = "MeshTokenHelper";

    /** Outcome of one node's token. */
    public interface TokenListener {
        void onTokenHandled(SearchDeviceBean deviceBean, DeviceBean device);

        void onError(SearchDeviceBean deviceBean, String code, String msg);
    }

    private final TokenListener listener;
    /**
     * Stays -1 until the first nextAddress call scans the mesh; after that it holds the last
     * address handed out.
     */
    private int lastAddress = -1;
    private boolean cancelled;

    public MeshTokenHelper(TokenListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    public void handleToken(final SearchDeviceBean deviceBean, final String meshId, String meshKey, final String token) {
        // A cancelled helper ignores the token without calling the listener.
        if (cancelled) {
            return;
        }
        final String mac = deviceBean.getMacAdress();
        final int address = nextAddress(meshId);
        SigMeshBean mesh = TuyaHomeSdk.getSigMeshInstance().getSigMeshBean(meshId);
        byte[] join = new byte[10];
        // The address goes in bytes 0 and 1, low byte first; for example, 0x010b gives 0x0b, then
        // 0x01.
        join[0] = (byte) address;
        join[1] = (byte) (address >> 8);
        byte[] name = mesh == null || mesh.getCode() == null ? new byte[0] : mesh.getCode().getBytes(StandardCharsets.UTF_8);
        // Up to 8 bytes of the mesh code fill bytes 2..9; a longer code is cut, and a shorter one
        // (or none) leaves zero bytes.
        System.arraycopy(name, 0, join, 2, Math.min(8, name.length));
        byte[] key = new byte[16];
        byte[] raw = meshKey == null ? new byte[0] : meshKey.getBytes(StandardCharsets.UTF_8);
        // The key's UTF-8 bytes, cut at 16 or padded with zero bytes.
        System.arraycopy(raw, 0, key, 0, Math.min(raw.length, key.length));
        byte[] key1 = new byte[10];
        System.arraycopy(key, 0, key1, 0, 10);
        byte[] key2 = new byte[6];
        System.arraycopy(key, 10, key2, 0, 6);
        // The address is taken before the commands succeed, so a failed token still uses up its
        // address.
        send(mac, new byte[]{MeshNodeJoiner.OP_JOIN, MeshNodeJoiner.OP_JOIN_KEY_1, MeshNodeJoiner.OP_JOIN_KEY_2}, new byte[][]{join, key1, key2}, 0, new MeshCallbacks.Callback2() {
            @Override
            public void onSuccess() {
                deviceBean.setMeshAddress(address);
                register(deviceBean, meshId, address, token);
            }

            @Override
            public void onFailure(String code, String error) {
                listener.onError(deviceBean, code, error);
            }
        });
    }

    private int nextAddress(String meshId) {
        // Only the first call scans, and it scans the devices of the meshId it was given; later
        // calls continue from lastAddress whatever meshId they pass.
        if (lastAddress < 0) {
            lastAddress = 0;
            for (DeviceBean bean : TuyaHomeSdk.getDataInstance().getMeshDeviceList(meshId)) {
                if (!TextUtils.isEmpty(bean.getNodeId())) {
                    // Node ids are parsed as hex, the way register writes them. For example, ids
                    // "01" and "0a" leave 10, so the first new node gets 11. A non-hex id throws
                    // NumberFormatException out of handleToken.
                    lastAddress = Math.max(lastAddress, Integer.parseInt(bean.getNodeId(), 16));
                }
            }
        }
        return ++lastAddress;
    }

    private void send(final String mac, final byte[] opcodes, final byte[][] params, final int index, final MeshCallbacks.Callback2 done) {
        if (index == opcodes.length) {
            done.onSuccess();
            return;
        }
        new MeshMessageBuilder().setAddress(mac).setCommand(opcodes[index]).setData(params[index])
                .setCallback(new MeshCallbacks.Callback2() {
                    @Override
                    public void onSuccess() {
                        // After cancel the chain stops here without calling done, so the token's
                        // listener hears nothing.
                        if (!cancelled) {
                            send(mac, opcodes, params, index + 1, done);
                        }
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        done.onFailure(code, error);
                    }
                }).build().send();
    }

    private void register(final SearchDeviceBean deviceBean, String meshId, int address, String token) {
        ApiParams params = new ApiParams(MeshNodeJoiner.API_MESH_SUB_ADD, "1.0");
        params.putPostData("meshId", meshId);
        // At least two lowercase hex digits: 11 gives "0b" and 300 gives "12c", matching how
        // nextAddress parses node ids.
        params.putPostData("nodeId", String.format(Locale.ROOT, "%02x", address));
        params.putPostData("mac", deviceBean.getMacAdress());
        // The product id bytes read as ASCII with surrounding whitespace trimmed; empty when the
        // bean has none.
        params.putPostData("productId", deviceBean.getProductId() == null ? "" : new String(deviceBean.getProductId(), StandardCharsets.US_ASCII).trim());
        params.putPostData("token", token);
        new Business().asyncRequest(params, DeviceBean.class, new Business.ResultListener<DeviceBean>() {
            @Override
            public void onFailure(BusinessResponse response, DeviceBean result, String apiName) {
                // Answers that arrive after cancel are dropped.
                if (!cancelled) {
                    listener.onError(deviceBean, response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, DeviceBean device, String apiName) {
                if (!cancelled) {
                    listener.onTokenHandled(deviceBean, device);
                }
            }
        });
    }
}
