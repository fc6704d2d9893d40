/*
 * Manages the members of one local mesh group by writing subscription configuration messages to
 * each device over the mesh session. The group is identified by a hex address string. Adding or
 * removing a device looks up its cached bean and the mesh bean, then builds a message list that
 * depends on the device category. The messages go out one at a time, and each must get its
 * matching response before the next is sent. When an add fails with code "5", the device's
 * subscription list is read back, checked against the server, and narrowed by the addresses held
 * by category "05" devices; one leftover address is then unsubscribed and the add is retried.
 * Results go back through the caller's callback, which may be null.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean;
import com.tuya.sdk.sigmesh.provisioner.VendorSubscriptionListStatus;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.blemesh.callback.ILocalQueryGroupDevCallback;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMesh;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each instance is bound to the group address, mesh id and vendor id given at construction. It
 * keeps no member list of its own and reads device state from the mesh bean store, the device
 * cache and server calls.
 */
public class SigMeshLocalGroup implements ITuyaBlueMeshGroup {
    public static final String TAG = "TuyaSigMeshLocalGroup";

    /**
     * Per-group mesh handle built from the mesh id. Here it is used only to look up sub-device
     * beans by device id, and it is released in onDestroy.
     */
    public ITuyaBlueMesh mTuyaBlueMesh;
    public String mMeshId;
    /**
     * Group address as a hex string. ShortBytesUtil.stringToShortBytes turns it into the address
     * bytes that every add, delete and query message carries.
     */
    public String mLocalId;
    /**
     * Not read by this class except to build the helper instance in deleteUnlessGroupId, which
     * gets the same vendor id.
     */
    public String mVendorId;
    /**
     * Makes the two server requests used during subscription reconciliation: validating a device's
     * local ids, and looking up the ids held by category "05" devices.
     */
    public GatewayLocationHelper meshBusiness;


    public SigMeshLocalGroup(String localId, String mMeshId, String vendorId) {
        this.mTuyaBlueMesh = new SigMeshBlueMesh(mMeshId);
        this.mMeshId = mMeshId;
        this.mLocalId = localId;
        this.mVendorId = vendorId;
        meshBusiness = new GatewayLocationHelper();
    }

    @Override
    public void onDestroy() {
        if (mTuyaBlueMesh != null) {
            mTuyaBlueMesh.onDestroy();
        }
    }

    @Override
    public void registerGroupListener(IGroupListener groupListener) {

    }

    @Override
    public void unRegisterGroupListener() {

    }

    @Override
    public void renameGroup(String name, IResultCallback callback) {

    }

    public void publishDps(String dpsCommand, TYDevicePublishModeEnum mode, IResultCallback callback) {
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {

    }

    public void publishDpCodes(Map<String, Object> dpCodes, IResultCallback callback) {

    }

    @Override
    public void updateDeviceList(List<String> devId, IResultCallback callback) {

    }

    /**
     * Asks the mesh which devices belong to this group. It needs a mesh bean with a provisioned
     * node; otherwise it reports "13006" at once.
     */
    public void queryDeviceInGroupByLocal(ILocalQueryGroupDevCallback callback) {
        TuyaSigMeshBean tuyaSigMeshBean = MeshBeanStore.getInstance().getMeshBean(mMeshId);
        if (tuyaSigMeshBean != null && tuyaSigMeshBean.getProvisionedMeshNode() != null) {
            BaseSecureSession baseCommand = new GroupQueryCommand();
            byte[] addrBytes = ShortBytesUtil.stringToShortBytes(mLocalId);
            byte[] selfAddressArray = MeshConfigManager.getInstance().getLocalAddress();
            ProvisionedMeshNode node = tuyaSigMeshBean.getProvisionedMeshNode();
            NetworkKeyBundle networkKeyBundle = MeshConfigManager.getInstance().getNetworkKeyBundle();
            // The query is initialised with the node MAC, the mesh app key, the network key
            // bundle, this phone's own address as source and the group address as target.
            baseCommand.init(node.getNodeMac(), tuyaSigMeshBean.getAppkey(), networkKeyBundle, selfAddressArray, addrBytes, new MeshCallbacks.Callback2() {
                @Override
                public void onSuccess() {
                    // On success the callback is handed to a LocalGroupResultHandler built for
                    // this group address; the handler object is not kept in this class.
                    new LocalGroupResultHandler(mLocalId, callback);
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (callback != null) {
                        callback.onError(code, msg);
                    }
                }
            });
            // Runs as soon as init returns, before either callback above has fired.
            MeshSessionManager.getInstance().releaseSession(MeshConfigManager.getInstance().getSessionId(), mMeshId);
        } else {
            if (callback != null) {
                callback.onError("13006", "mesh_off_line");
            }
        }
    }

    /**
     * Never queries anything. It logs the request and reports "11005" to a non-null callback.
     */
    @Override
    public void queryGroupStatus(IResultCallback callback) {
        L.e(TAG, "not support queryGroupStatus");
        if (callback != null) {
            callback.onError("11005", "not support queryGroupStatus");
        }
    }

    @Override
    public void dismissGroup(IResultCallback callback) {

    }

    /**
     * Subscribes one device to this group. The device must be in the mesh handle, the mesh must
     * have a provisioned node, and the device must be locally online. A missing bean gives
     * "11002"; the other two cases give "13006".
     */
    @Override
    public void addDevice(String devId, IResultCallback callback) {
        DeviceBean deviceBean = mTuyaBlueMesh.getMeshSubDevBean(devId);
        if (deviceBean == null) {
            if (callback != null) {
                callback.onError("11002", "device is remove");
            }
            return;
        }
        TuyaSigMeshBean tuyaSigMeshBean = MeshBeanStore.getInstance().getMeshBean(mMeshId);
        if (tuyaSigMeshBean != null && tuyaSigMeshBean.getProvisionedMeshNode() != null && deviceBean.getIsLocalOnline()) {
            byte[] destAddressArray = ShortBytesUtil.stringToShortBytes(deviceBean.getNodeId());
            byte[] localIdBytes = ShortBytesUtil.stringToShortBytes(mLocalId);
            List<MeshConfigMessage> addModelList = getAddModelList(deviceBean.getCategory(), destAddressArray, localIdBytes);
            // Goes through sendCommandStart rather than sendCommand, so an error code "5" from the
            // device starts the subscription-list recovery instead of failing straight away.
            sendCommandStart(devId, deviceBean.getNodeId(), deviceBean.getDevKey(), tuyaSigMeshBean, addModelList, callback);
        } else {
            if (callback != null) {
                callback.onError("13006", "mesh_off_line");
            }
        }
    }

    /**
     * Starts a removal for each bean with a null callback, so failures for single devices are
     * dropped. Success is reported once the loop has started every removal, not when they finish.
     */
    public void removeAllDevice(List<DeviceBean> deviceBeans, IResultCallback callback) {
        for (DeviceBean deviceBean : deviceBeans) {
            removeDevice(deviceBean, null);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void removeDevice(String devId, IResultCallback callback) {
        DeviceBean deviceBean = mTuyaBlueMesh.getMeshSubDevBean(devId);
        removeDevice(deviceBean, callback);
    }

    /**
     * Same checks and error codes as addDevice, but it sends the delete list with plain
     * sendCommand, so there is no recovery path on code "5".
     */
    private void removeDevice(DeviceBean deviceBean, IResultCallback callback) {
        if (deviceBean == null) {
            if (callback != null) {
                callback.onError("11002", "device is remove");
            }
            return;
        }
        TuyaSigMeshBean tuyaSigMeshBean = MeshBeanStore.getInstance().getMeshBean(mMeshId);
        if (tuyaSigMeshBean != null && tuyaSigMeshBean.getProvisionedMeshNode() != null && deviceBean.getIsLocalOnline()) {
            byte[] destAddressArray = ShortBytesUtil.stringToShortBytes(deviceBean.getNodeId());
            byte[] localIdBytes = ShortBytesUtil.stringToShortBytes(mLocalId);
            List<MeshConfigMessage> deleteModelList = getDeleteModelList(deviceBean.getCategory(), destAddressArray, localIdBytes);
            sendCommand(deviceBean.getNodeId(), deviceBean.getDevKey(), tuyaSigMeshBean, deleteModelList, 0, callback);
        } else {
            if (callback != null) {
                callback.onError("13006", "mesh_off_line");
            }
        }
    }

    /**
     * Returns the cached device list from the device plugin, or null when that plugin service is
     * not available; callers must handle null.
     */
    private List<DeviceBean> getDeviceList() {
        ITuyaDevicePlugin service = PluginManager.service(ITuyaDevicePlugin.class);
        if (service != null) {
            return service.getDevListCacheManager().getDevList();
        }
        return null;
    }

    /**
     * The parameter holds a device category (callers pass getCategory), which CategoryCodeMapper
     * maps to a code. Code "01" gets six binds on the device address, code "02" gets one shared
     * bind plus one bind per switch channel, and any other code gets two binds.
     */
    public List<MeshConfigMessage> getAddModelList(String dpId, byte[] destAddressArray, byte[] localIdBytes) {
        List<MeshConfigMessage> list = new ArrayList<>();
        if (TextUtils.equals(CategoryCodeMapper.getCategoryCode(dpId), "01")) {
            list.add(new MeshBindModelCommand(destAddressArray, localIdBytes, 4096));
            list.add(new MeshBindModelCommand(destAddressArray, localIdBytes, 4864));
            list.add(new MeshBindModelCommand(destAddressArray, localIdBytes, 4870));
            list.add(new MeshBindModelCommand(destAddressArray, localIdBytes, 4871));
            list.add(new MeshBindModelCommand(destAddressArray, localIdBytes, 4867));
            list.add(new MeshBindModelCommand(destAddressArray, localIdBytes, 131072004));
        } else if (TextUtils.equals(CategoryCodeMapper.getCategoryCode(dpId), "02")) {
            list.add(new MeshBindModelCommand(destAddressArray, localIdBytes, 131072004));
            // The channel count comes from the id that NodeIdParser extracts. Only a 4-character
            // id is used: its second character is parsed as a digit and reduced by one, with a
            // floor at zero. A non-digit there makes Integer.parseInt throw NumberFormatException.
            String nodeId = NodeIdParser.extractNodeId(dpId);
            int i = 0;
            if (!TextUtils.isEmpty(nodeId) && nodeId.length() == 4) {
                String lengthString = nodeId.substring(1, 2);
                i = Integer.parseInt(lengthString);
                i -= 1;
                if (i < 0) {
                    i = 0;
                }
            }

            // The loop is inclusive, so i + 1 binds are added. For example, if the second
            // character is "3", then i is 2, and device addresses +0, +1 and +2 are bound to group
            // addresses +0, +1 and +2 in that order. Any other id length gives a single bind at
            // offset 0.
            for (int count = 0; count <= i; count++) {
                byte[] addSwitch = ShortBytesUtil.shortToBytes(ByteArrayUtils2.bytesToInt(destAddressArray) + count);
                byte[] localSwitch = ShortBytesUtil.shortToBytes(ByteArrayUtils2.bytesToInt(localIdBytes) + count);
                list.add(new MeshBindModelCommand(addSwitch, localSwitch, 4096));
            }
        } else {
            list.add(new MeshBindModelCommand(destAddressArray, localIdBytes, 131072004));
            list.add(new MeshBindModelCommand(destAddressArray, localIdBytes, 4096));
        }
        return list;
    }

    /**
     * Mirrors getAddModelList branch for branch and model for model with delete messages, so
     * removing a device undoes exactly the subscriptions that adding it created. Both methods must
     * be changed together.
     */
    public List<MeshConfigMessage> getDeleteModelList(String dpId, byte[] destAddressArray, byte[] localIdBytes) {
        List<MeshConfigMessage> list = new ArrayList<>();
        if (TextUtils.equals(CategoryCodeMapper.getCategoryCode(dpId), "01")) {
            list.add(new ConfigModelSubscriptionDelete(destAddressArray, localIdBytes, 4096));
            list.add(new ConfigModelSubscriptionDelete(destAddressArray, localIdBytes, 4864));
            list.add(new ConfigModelSubscriptionDelete(destAddressArray, localIdBytes, 4870));
            list.add(new ConfigModelSubscriptionDelete(destAddressArray, localIdBytes, 4871));
            list.add(new ConfigModelSubscriptionDelete(destAddressArray, localIdBytes, 4867));
            list.add(new ConfigModelSubscriptionDelete(destAddressArray, localIdBytes, 131072004));
        } else if (TextUtils.equals(CategoryCodeMapper.getCategoryCode(dpId), "02")) {
            list.add(new ConfigModelSubscriptionDelete(destAddressArray, localIdBytes, 131072004));
            String nodeId = NodeIdParser.extractNodeId(dpId);
            int i = 0;
            if (!TextUtils.isEmpty(nodeId) && nodeId.length() == 4) {
                String lengthString = nodeId.substring(1, 2);
                i = Integer.parseInt(lengthString);
                i -= 1;
                if (i < 0) {
                    i = 0;
                }
            }

            for (int count = 0; count <= i; count++) {
                byte[] addSwitch = ShortBytesUtil.shortToBytes(ByteArrayUtils2.bytesToInt(destAddressArray) + count);
                byte[] localSwitch = ShortBytesUtil.shortToBytes(ByteArrayUtils2.bytesToInt(localIdBytes) + count);
                list.add(new ConfigModelSubscriptionDelete(addSwitch, localSwitch, 4096));
            }
        } else {
            list.add(new ConfigModelSubscriptionDelete(destAddressArray, localIdBytes, 131072004));
            list.add(new ConfigModelSubscriptionDelete(destAddressArray, localIdBytes, 4096));
        }
        return list;
    }

    /**
     * Wraps sendCommand for adds. Only error code "5" triggers recovery: the device's subscription
     * list is read and reconciled, and if that chain ends in success, the add is reported as
     * successful. Every other error, and every plain success, passes straight through.
     */
    private void sendCommandStart(final String devId, final String nodeId, final String devKey, final TuyaSigMeshBean tuyaSigMeshBean, final List<MeshConfigMessage> sigModelParams, final IResultCallback callback) {
        sendCommand(nodeId, devKey, tuyaSigMeshBean, sigModelParams, 0, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if ("5".equals(code)) {
                    //重新拉取校验，是否已经订阅
                    queryLocalIdListFromDevice(devId, nodeId, devKey, tuyaSigMeshBean, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onError(String code, String error) {
                            if (callback != null) {
                                callback.onError(code, error);
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onError(code, error);
                    }
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Sends sigModelParams[index] and recurses with index + 1 only after the device has confirmed
     * it. The list therefore runs strictly in order, and the first failure stops the chain. An
     * empty list, or an index past the end, reports success at once.
     */
    private void sendCommand(final String nodeId, final String devKey, final TuyaSigMeshBean tuyaSigMeshBean, final List<MeshConfigMessage> sigModelParams, final int index, final IResultCallback callback) {
        if (index >= sigModelParams.size()) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // The destination is the device's node address, not the group address; the group address
        // travels inside each message.
        byte[] destAddressArray = ShortBytesUtil.stringToShortBytes(nodeId);
        byte[] selfAddressArray = MeshConfigManager.getInstance().getLocalAddress();
        ProvisionedMeshNode node = tuyaSigMeshBean.getProvisionedMeshNode();
        NetworkKeyBundle networkKeyBundle = MeshConfigManager.getInstance().getNetworkKeyBundle();
        // The device key is given as hex and passed as raw bytes, because configuration messages
        // go to a single node with that node's key.
        byte[] bleDevkey = ByteArrayUtils2.hexStringToBytes(devKey);
        MeshConfigMessage meshConfigMessage = sigModelParams.get(index);
        meshConfigMessage.send(node.getNodeMac(), networkKeyBundle, selfAddressArray, destAddressArray, bleDevkey, new MeshCallbacks.Callback2() {
            @Override
            public void onSuccess() {
                // A successful send only means the message went out. GroupModelSyncCommand then
                // waits for the response opcode this message expects, and only a confirmed
                // response moves on to the next index.
                new GroupModelSyncCommand(nodeId, meshConfigMessage.getResponseOpCode(), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        if (callback != null) {
                            callback.onError(code, error);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        sendCommand(nodeId, devKey, tuyaSigMeshBean, sigModelParams, index + 1, callback);
                    }
                });
            }

            @Override
            public void onFailure(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
        //释放会话
        MeshSessionManager.getInstance().releaseSession(MeshConfigManager.getInstance().getSessionId(), mMeshId);
    }

    /**
     * Frees a subscription slot on the device. It takes the first candidate local id, removes the
     * device from that group through a throwaway SigMeshLocalGroup, then retries addDevice on this
     * group. An empty candidate list ends with "13015".
     */
    private void deleteUnlessGroupId(String devId, List<String> localIdList, IResultCallback callback) {
        L.d(TAG, "deleteUnlessGroupId() called with: devId = [" + devId + "], remindDeleteIds = [" + localIdList + "]");
        if (localIdList.isEmpty()) {
            if (callback != null) {
                callback.onError("13015", "localId is full");
            }
            return;
        }
        String localId = localIdList.get(0);
        // A separate instance is needed because removeDevice always uses the instance's own
        // mLocalId as the group address.
        SigMeshLocalGroup sigMeshLocalGroup = new SigMeshLocalGroup(localId, mMeshId, mVendorId);
        sigMeshLocalGroup.removeDevice(devId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                // The retry goes through sendCommandStart again, so another code "5" restarts the
                // whole reconciliation with the device's updated list.
                addDevice(devId, callback);
            }
        });
    }

    /**
     * Collects the device ids in the cache whose category, after MeshUtils.swapEdgeChars, equals
     * "05". It asks the server which local ids those devices hold, so that group addresses they
     * use are not chosen for removal.
     */
    private void getMeshControlLocalIdFromServer(String devId, ArrayList<String> localIdList, IResultCallback callback) {
        List<DeviceBean> deviceBeans = getDeviceList();
        List<String> devIdList = new ArrayList<>();
        if (deviceBeans != null) {
            for (DeviceBean deviceBean : deviceBeans) {
                String category = MeshUtils.swapEdgeChars(deviceBean.getCategory());
                if (TextUtils.equals("05", category)) {
                    devIdList.add(deviceBean.getDevId());
                }
            }
        }

        // With no such devices, or no cache, the server-validated list is used unfiltered.
        if (devIdList.isEmpty()) {
            deleteUnlessGroupId(devId, localIdList, callback);
        } else {
            meshBusiness.getMeshControlLocalIdList(devIdList, new Business.ResultListener<JSONObject>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                    L.d(TAG, "onFailure() called with: bizResponse = [" + businessResponse + "], bizResult = [" + jsonObject + "], apiName = [" + s + "]");
                    if (callback != null) {
                        callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                    // The response is treated as a map from device id to local id string. Ids
                    // missing from the map are skipped, and a value that is not a String throws
                    // ClassCastException at the cast.
                    Map itemMap = JSONObject.toJavaObject(jsonObject, Map.class);
                    L.i(TAG, "onSuccess: itemMap = " + itemMap);
                    List<String> allLocalIdList = new ArrayList();
                    for (String devIds : devIdList) {
                        if (itemMap.containsKey(devIds)) {
                            allLocalIdList.add((String) itemMap.get(devIds));
                        }
                    }
                    // When none of the queried devices has a local id, nothing needs to be
                    // excluded and the list goes on unfiltered.
                    if (allLocalIdList.isEmpty()) {
                        deleteUnlessGroupId(devId, localIdList, callback);

                    } else {
                        mergeUnlessGroupIdList(devId, allLocalIdList, localIdList, callback);
                    }
                }
            });
        }
    }

    /**
     * Keeps only the device ids that fall outside every window of eight addresses starting at a
     * nonzero app local id. Example: with app id 0x8000, ids 0x8000 to 0x8007 are dropped, while
     * 0x8008 and 0x7FFF are kept.
     */
    private void mergeUnlessGroupIdList(String devId, List<String> appLocalIdList, List<String> deviceUnlessIdList, IResultCallback callback) {
        //deviceUnlessIdList 中去掉落在任一 appLocalId 之后 8 个地址范围内的 id
        List<String> differenceSetList = new ArrayList<>(deviceUnlessIdList.size());
        for (String localIds : deviceUnlessIdList) {
            boolean contain = false;
            int local = MeshUtils.parseHex(localIds);
            for (String appLocalIds : appLocalIdList) {
                int app = MeshUtils.parseHex(appLocalIds);
                // An app id of 0 is skipped, so it never excludes anything.
                if (app == 0) {
                    continue;
                }
                int diff = local - app;
                if (diff >= 0 && diff < 8) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                differenceSetList.add(localIds);
            }
        }

        //take difference set check again
        deleteUnlessGroupId(devId, differenceSetList, callback);
    }

    /**
     * Sends the local ids read from the device to the server, which returns the ids that may be
     * removed. A non-empty answer goes on to the category "05" filter; an empty answer means no
     * slot can be freed and gives "13015". Server failures pass on the response's error code and
     * message.
     */
    final void getLocalIdListFromServer(String devId, List<String> localIdList, IResultCallback callback) {
        meshBusiness.getServerGroupValidateList(devId, localIdList, new Business.ResultListener<ArrayList<String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<String> list, String s) {
                L.d(TAG, "onFailure() called with: bizResponse = [" + businessResponse + "], bizResult = [" + list + "], apiName = [" + s + "]");
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<String> list, String s) {
                L.d(TAG, "onSuccess() called with: bizResponse = [" + businessResponse + "], bizResult = [" + list + "], apiName = [" + s + "]");
                if (list.size() > 0) {
                    getMeshControlLocalIdFromServer(devId, list, callback);
                } else {
                    if (callback != null) {
                        callback.onError("13015", "localId is full");
                    }
                }
            }
        });
    }

    /**
     * Reads the device's subscription list with a vendor model message addressed to the node. The
     * response must be a VendorSubscriptionListStatus with state 0; its local ids then go to the
     * server check. Any other state or response type ends with an error.
     */
    private void queryLocalIdListFromDevice(String devId, String nodeId, String devKey, TuyaSigMeshBean tuyaSigMeshBean, IResultCallback callback) {
        byte[] destAddressArray = ShortBytesUtil.stringToShortBytes(nodeId);
        MeshConfigMessage message = new VendorModelCommand(destAddressArray, 131072004);
        //send
        byte[] vendorIdArray = ShortBytesUtil.stringToShortBytes(nodeId);
        byte[] selfAddressArray = MeshConfigManager.getInstance().getLocalAddress();
        ProvisionedMeshNode node = tuyaSigMeshBean.getProvisionedMeshNode();
        NetworkKeyBundle networkKeyBundle = MeshConfigManager.getInstance().getNetworkKeyBundle();
        byte[] bleDevkey = ByteArrayUtils2.hexStringToBytes(devKey);
        message.send(node.getNodeMac(), networkKeyBundle, selfAddressArray, vendorIdArray, bleDevkey, new MeshCallbacks.Callback2() {
            @Override
            public void onSuccess() {
                // As in sendCommand, the send callback only confirms transmission, and
                // SubDeviceSyncCommand waits for the reply that carries the decoded status object.
                new SubDeviceSyncCommand(nodeId, message.getResponseOpCode(), new ITuyaResultCallback<DeviceConfig2>() {
                    @Override
                    public void onError(String code, String error) {
                        if (callback != null) {
                            callback.onError(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(DeviceConfig2 status) {
                        if (status instanceof VendorSubscriptionListStatus) {
                            VendorSubscriptionListStatus vendorSubscriptionListStatus = (VendorSubscriptionListStatus) status;
                            // A nonzero state is passed back inside the error message text with
                            // code "error", instead of being mapped to a numeric code.
                            if (vendorSubscriptionListStatus.getState() == 0) {
                                //localid 与 server列表对齐
                                getLocalIdListFromServer(devId, vendorSubscriptionListStatus.getLocalIdList(), callback);
                            } else {
                                if (callback != null) {
                                    callback.onError("error", "subscription list state = " + vendorSubscriptionListStatus.getState());
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onError("error", "something wrong");
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
        //释放会话
        MeshSessionManager.getInstance().releaseSession(MeshConfigManager.getInstance().getSessionId(), mMeshId);
    }
}
