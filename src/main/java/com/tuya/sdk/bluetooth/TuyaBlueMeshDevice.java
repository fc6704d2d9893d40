/*
 * publish chooses one of two paths for data points. For a SIG mesh whose bean is stored, the
 * category's parser turns them into secure session messages, sent one at a time through the proxy
 * node. Otherwise LightDpParser turns them into one opcode with parameters, sent over the
 * TuyaBlueMeshClient link, which must be joined to this mesh. Reports from the link arrive through
 * onMeshStatus, onMeshOffline and onMeshDps, which update the cached DeviceBeans and tell the
 * listener. Group and sub-device registration go to the cloud as Business requests.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One home mesh (TuyaHomeSdk.newBlueMeshDeviceInstance): its nodes as the SDK's device cache
 * holds them (node id = mesh address as two hex digits), commands to them through the mesh link
 * ({@link TuyaBlueMeshClient}), their names and bindings in the cloud, and its listener, which
 * hears what the mesh reports.
 */
public class TuyaBlueMeshDevice implements ITuyaBlueMeshDevice {
    public static final String API_MESH_GROUP_ADD = "tuya.m.device.mesh.group.add";

    private final String meshId;
    /**
     * Chooses the SIG link in link(), the SIG path in publish, and the SIG mesh list in addGroup.
     */
    private final boolean sigMesh;
    private IMeshDevListener listener;

    public TuyaBlueMeshDevice(String meshId, boolean sigMesh) {
        this.meshId = meshId;
        this.sigMesh = sigMesh;
    }

    /**
     * Node ids are hex, so "0a" gives 10. A non-hex id throws NumberFormatException.
     */
    static int address(String nodeId) {
        return Integer.parseInt(nodeId, 16);
    }

    static String nodeId(int address) {
        // Gives at least two lowercase hex digits: 10 gives "0a" and 0x1234 gives "1234".
        return String.format(Locale.ROOT, "%02x", address);
    }

    private TuyaBlueMeshClient link() {
        // For SIG meshes the classic link sits in the link field of TuyaSigMeshClient. Both casts
        // expect the SDK to return these implementation classes.
        TuyaBlueMeshClient client = sigMesh ? ((TuyaSigMeshClient) TuyaHomeSdk.getTuyaSigMeshClient()).link
                : (TuyaBlueMeshClient) TuyaHomeSdk.getTuyaBlueMeshClient();
        // Null when the shared link is down or joined to another mesh.
        return client.isConnected(meshId) ? client : null;
    }

    void sendCommand(int meshAddress, DpsParseBean command, final IResultCallback callback) {
        TuyaBlueMeshClient client = link();
        if (client == null) {
            if (callback != null) {
                callback.onError("13006", "mesh_off_line");
            }
            return;
        }
        // The IResultCallback is wrapped so that the link's success or failure reaches it.
        client.send(command.getOpCode(), meshAddress, command.getParams(), result(callback));
    }

    private static MeshCallbacks.Callback2 result(final IResultCallback callback) {
        return new MeshCallbacks.Callback2() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        };
    }

    private void publish(int meshAddress, String category, String dps, IResultCallback callback) {
        // The SIG path is used only while the mesh's bean is stored. Without it, even a SIG mesh
        // falls back to the classic link.
        if (sigMesh && MeshBeanStore.getInstance().getMeshBean(meshId) != null) {
            publishSig(meshAddress, category, dps, callback);
            return;
        }
        DpsParseBean command = new LightDpParser().parseDpsJson(dps);
        // A null command and a command with no parameters are both reported as 11002, and nothing
        // is sent.
        if (command == null || command.getParams() == null) {
            if (callback != null) {
                callback.onError("11002", "dps can not be sent to the mesh: " + dps);
            }
            return;
        }
        sendCommand(meshAddress, command, callback);
    }

    /**
     * Data points to a node or group of a SIG mesh the phone has a session in: the SIG model
     * messages the category's parser builds (LightSigParser for lights, SigMeshParser otherwise),
     * one after the other, sealed with the mesh's keys and sent through the session's proxy node.
     * Vendor data point commands (no SIG model message) do not go this way.
     */
    private void publishSig(int meshAddress, String category, String dps, IResultCallback callback) {
        List<BaseSecureSession> messages = new ArrayList<>();
        // Parser results that are not session messages are left out.
        for (ControlMessageSender message : parser(category).parseSchemas(dps, schemas(meshAddress, category), false)) {
            if (message instanceof BaseSecureSession) {
                messages.add((BaseSecureSession) message);
            }
        }
        if (messages.isEmpty()) {
            if (callback != null) {
                callback.onError("11002", "dps can not be sent to the mesh: " + dps);
            }
            return;
        }
        // The destination is the mesh address as two bytes, and sending starts at message 0.
        sendSig(messages, 0, ShortBytesUtil.shortToBytes(meshAddress), callback);
    }

    /** The parser of a category's SIG model messages: LightSigParser for lights, SigMeshParser otherwise. */
    static BaseSchemaParser parser(String category) {
        return TextUtils.equals(CategoryCodeMapper.getCategoryCode(category), "01") ? new LightSigParser() : new SigMeshParser();
    }

    private void sendSig(final List<BaseSecureSession> messages, final int index, final byte[] dst,
                         final IResultCallback callback) {
        // The recursion ends after the last message. Success is reported only once every message
        // has gone, and the first failure stops the chain.
        if (index >= messages.size()) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // The bean is looked up again for each message, so a mesh removed partway through fails
        // with 13006.
        com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean mesh = MeshBeanStore.getInstance().getMeshBean(meshId);
        if (mesh == null) {
            if (callback != null) {
                callback.onError("13006", "mesh_off_line");
            }
            return;
        }
        String proxy = mesh.getProvisionedMeshNode().getNodeMac();
        MeshCallbacks.Callback2 next = new MeshCallbacks.Callback2() {
            @Override
            public void onSuccess() {
                sendSig(messages, index + 1, dst, callback);
            }

            @Override
            public void onFailure(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        };
        BaseSecureSession message = messages.get(index);
        // Arguments fill init in its declared order: proxy mac, app key, key bundle, local
        // address, destination, and the callback that continues the chain.
        message.init(proxy, mesh.getAppkey(), MeshConfigManager.getInstance().getNetworkKeyBundle(),
                MeshConfigManager.getInstance().getLocalAddress(), dst, next);
        if (message.result != null && message.result.length > 0) {
            // The outcome of this send calls next, which either moves to the following message or
            // reports the failure.
            MeshSessionManager.getInstance().send(proxy, meshId, message.result, next);
        }
    }

    /** The data point schemas of the node at this address, or of a device of the category (a group). */
    private java.util.Map<String, com.tuya.smart.android.device.bean.SchemaBean> schemas(int meshAddress, String category) {
        // When no node has this address, as for a group id, the first cached device of the same
        // category is used. If there is none, an empty map is returned.
        DeviceBean node = getMeshSubDevBeanByNodeId(nodeId(meshAddress));
        if (node == null) {
            for (DeviceBean bean : TuyaHomeSdk.getDataInstance().getMeshDeviceList(meshId)) {
                if (TextUtils.equals(bean.getCategory(), category)) {
                    node = bean;
                    break;
                }
            }
        }
        return node == null ? new java.util.HashMap<String, com.tuya.smart.android.device.bean.SchemaBean>() : node.getSchemaMap();
    }

    @Override
    public void publishDps(String nodeId, String category, String dps, IResultCallback callback) {
        publish(address(nodeId), category, dps, callback);
    }

    /**
     * Group local ids are parsed as hex addresses, just like node ids, and take the same publish
     * path.
     */
    @Override
    public void multicastDps(String localId, String category, String dps, IResultCallback callback) {
        publish(address(localId), category, dps, callback);
    }

    @Override
    public void querySubDevStatusByLocal(String category, String nodeId, IResultCallback callback) {
        TuyaBlueMeshClient client = link();
        if (client == null) {
            if (callback != null) {
                callback.onError("13006", "mesh_off_line");
            }
            return;
        }
        // Queries a single node: the status query opcode with that node's address and no
        // parameters.
        client.send(TuyaBlueMeshClient.OP_STATUS_QUERY, address(nodeId), new byte[0], result(callback));
    }

    @Override
    public void queryAllOnLineStatusByLocal(IResultCallback callback) {
        TuyaBlueMeshClient client = link();
        if (client == null) {
            if (callback != null) {
                callback.onError("13006", "mesh_off_line");
            }
            return;
        }
        client.queryStatus(result(callback));
    }

    @Override
    public DeviceBean getMeshSubDevBeanByNodeId(String nodeId) {
        for (DeviceBean bean : TuyaHomeSdk.getDataInstance().getMeshDeviceList(meshId)) {
            // Matches the cached node id string exactly, so "0a" does not match "000a".
            if (TextUtils.equals(bean.getNodeId(), nodeId)) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void renameMeshSubDev(String devId, String name, IResultCallback callback) {
        TuyaHomeSdk.newDeviceInstance(devId).renameDevice(name, callback);
    }

    @Override
    public void removeMeshSubDev(String devId, IResultCallback callback) {
        TuyaHomeSdk.newDeviceInstance(devId).removeDevice(callback);
    }

    @Override
    public void addGroup(String name, String category, String localId, final IAddGroupCallback callback) {
        // Cloud call that creates the group; the returned Long is its id.
        ApiParams params = new ApiParams(API_MESH_GROUP_ADD, "1.0");
        params.putPostData("meshId", meshId);
        params.putPostData("name", name);
        params.putPostData("category", category);
        params.putPostData("localId", localId);
        new Business().asyncRequest(params, Long.class, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse response, Long result, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Long groupId, String apiName) {
                // the new group (type 1, no members yet) is kept with its mesh's home, as a Wi-Fi group is
                com.tuya.smart.sdk.bean.GroupBean group = new com.tuya.smart.sdk.bean.GroupBean();
                group.setId(groupId);
                group.setName(name);
                group.setMeshId(meshId);
                group.setLocalId(localId);
                group.setCategory(category);
                group.setType(1);
                group.setDevIds(new ArrayList<String>());
                TuyaHomeSdk.getDataInstance().putGroup(group);
                for (com.tuya.smart.home.sdk.bean.HomeBean home : TuyaHomeSdk.getDataInstance().getHomeList()) {
                    // The group is added to every home whose mesh list holds this mesh id. sigMesh
                    // picks the SIG list or the classic list, and each entry is cast to
                    // BlueMeshBean.
                    for (Object mesh : sigMesh ? home.getSigMeshList() : home.getMeshList()) {
                        if (meshId.equals(((com.tuya.smart.sdk.bean.BlueMeshBean) mesh).getMeshId())) {
                            home.getGroupList().add(group);
                        }
                    }
                }
                if (callback != null) {
                    callback.onSuccess(groupId);
                }
            }
        });
    }

    /**
     * Registers a provisioned node in the cloud as a device of this mesh: its uuid, node id (the
     * mesh address as hex), product id, firmware version, name ("" for the cloud's), mac and the
     * extra JSON the cloud keeps with it.
     */
    public void addSubDev(String uuid, String nodeId, String productId, String version, String name, String mac,
                          String extra, final com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback callback) {
        ApiParams params = new ApiParams(MeshNodeJoiner.API_MESH_SUB_ADD, "1.0");
        params.putPostData("meshId", meshId);
        params.putPostData("uuid", uuid);
        params.putPostData("nodeId", nodeId);
        params.putPostData("productId", productId);
        params.putPostData("ver", version);
        // An empty or null name is not sent.
        if (!TextUtils.isEmpty(name)) {
            params.putPostData("name", name);
        }
        params.putPostData("mac", mac);
        params.putPostData("extra", extra);
        new Business().asyncRequest(params, DeviceBean.class, new Business.ResultListener<DeviceBean>() {
            @Override
            public void onFailure(BusinessResponse response, DeviceBean result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, DeviceBean deviceBean, String apiName) {
                callback.onSuccess(deviceBean);
            }
        });
    }

    @Override
    public void registerMeshDevListener(IMeshDevListener listener) {
        this.listener = listener;
    }

    @Override
    public void unRegisterMeshDevListener() {
        listener = null;
    }

    @Override
    public void onDestroy() {
        // Drops the listener before handing this instance back to the plugin.
        listener = null;
        TuyaBlueMeshPlugin.release(this, meshId);
    }

    /** The mesh's online report: stored on the nodes, then told to the listener. */
    void onMeshStatus(Set<Integer> online, Set<Integer> offline) {
        // Online addresses are marked first, so an address that appears in both sets ends up
        // offline.
        List<String> onlineIds = mark(online, true);
        List<String> offlineIds = mark(offline, false);
        if (listener != null) {
            listener.onStatusChanged(onlineIds, offlineIds, meshId);
        }
    }

    /** The link into the mesh is gone: every node is offline for the phone. */
    void onMeshOffline() {
        List<String> offline = new ArrayList<>();
        // Every cached node of the mesh loses both its online flag and its local online flag, and
        // all their ids are reported in one call.
        for (DeviceBean bean : TuyaHomeSdk.getDataInstance().getMeshDeviceList(meshId)) {
            bean.setIsOnline(false);
            bean.setIsLocalOnline(false);
            offline.add(bean.getNodeId());
        }
        if (listener != null) {
            listener.onStatusChanged(new ArrayList<String>(), offline, meshId);
        }
    }

    void onMeshDps(String nodeId, String dps) {
        if (listener != null) {
            listener.onDpUpdate(nodeId, dps, true);
        }
    }

    private List<String> mark(Set<Integer> addresses, boolean online) {
        List<String> ids = new ArrayList<>();
        for (int address : addresses) {
            // Tries the two-digit id first, then four digits, so address 0x12 tries "12" and then
            // "0012".
            DeviceBean bean = getMeshSubDevBeanByNodeId(nodeId(address));
            if (bean == null) {
                // a singly provisioned SIG node is kept with a four-digit node id
                bean = getMeshSubDevBeanByNodeId(String.format(Locale.ROOT, "%04x", address));
            }
            // Unknown addresses are still reported, under their two-digit id.
            String nodeId = bean != null ? bean.getNodeId() : nodeId(address);
            if (bean != null) {
                bean.setIsOnline(online);
                bean.setIsLocalOnline(online);
            }
            ids.add(nodeId);
        }
        return ids;
    }
}
