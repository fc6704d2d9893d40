/*
 * Adds devices to or removes them from a Zigbee group on its gateway, then saves the member list
 * in the cloud. Add and remove share one send path that differs only in the action value. The
 * cloud update uses the group id given at construction and, on success, replaces the cached
 * group's members.
 */
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaZigbeeGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Zigbee group on its gateway. Each device joins or leaves it by a group command to the gateway
 * over the device channel (protocol 0xca: {"action": 1 add / 0 remove, "cids": [node id], "gid":
 * local id}); the gateway's answer per device sorts it into the result's success or failure list.
 * The member list is then saved in the cloud like any group's.
 */
public class TuyaZigbeeGroup implements ITuyaZigbeeGroup {

    /** Device channel protocol of a gateway's group command. */
    public static final int PROTOCOL_GROUP = 0xca;
    /**
     * Values of the gateway command's action field.
     */
    public static final int ACTION_REMOVE = 0;
    public static final int ACTION_ADD = 1;

    /**
     * Cloud id of the group, used only by updateGroupDeviceList; the gateway commands use the
     * localId passed on each call.
     */
    private final long groupId;
    /**
     * Request helper for the cloud member update.
     */
    private final Business business = new Business();

    public TuyaZigbeeGroup(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void addDeviceToGroup(String meshId, List<String> devIds, String localId, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback) {
        send(meshId, devIds, localId, ACTION_ADD, callback);
    }

    @Override
    public void delDeviceToGroup(String meshId, List<String> devIds, String localId, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback) {
        send(meshId, devIds, localId, ACTION_REMOVE, callback);
    }

    /** Reports once the gateway has answered for every device. */
    private void send(String meshId, List<String> devIds, String localId, int action,
                      final ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback) {
        // Collects the per-device outcomes. The countdown shared by all device callbacks decides
        // when to report.
        final ZigbeeGroupCreateResultBean result = new ZigbeeGroupCreateResultBean();
        final int[] left = {devIds.size()};
        // No devices means no answers to wait for, so an empty result is reported at once.
        if (devIds.isEmpty()) {
            callback.onSuccess(result);
            return;
        }
        for (final String devId : devIds) {
            DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            // The command needs the device's node id. When the device isn't cached or has no node
            // id, the device id itself is sent instead.
            String nodeId = device != null && device.getNodeId() != null ? device.getNodeId() : devId;
            // One command per device, each with a single-entry cids list, so each gateway answer
            // belongs to exactly one device.
            List<String> cids = new ArrayList<>();
            cids.add(nodeId);
            Map<String, Object> data = new HashMap<>();
            data.put("action", action);
            data.put("cids", cids);
            data.put("gid", localId);
            // Sent to the gateway meshId, not to the device itself.
            TuyaHomeSdk.getMqttChannelInstance().sendDeviceMqttMessage(meshId, data, PROTOCOL_GROUP, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    // A failed device still counts down. The report therefore comes only after
                    // every device has answered, and it goes through onSuccess even when all
                    // failed; the caller reads the failure list.
                    result.getFailure().add(devId);
                    finish();
                }

                @Override
                public void onSuccess() {
                    result.getSuccess().add(devId);
                    finish();
                }

                private void finish() {
                    if (--left[0] == 0) {
                        callback.onSuccess(result);
                    }
                }
            });
        }
    }

    @Override
    public void updateGroupDeviceList(long homeId, final List<String> devIds, final IResultCallback callback) {
        // The same cloud member update a Wi-Fi group uses: the home as gid and the device ids as a
        // JSON array string.
        ApiParams params = new ApiParams("tuya.m.group.dev.update", "1.0");
        params.setGid(homeId);
        params.putPostData("groupId", groupId);
        params.putPostData("devIds", JSON.toJSONString(devIds));
        business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean ok, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean ok, String apiName) {
                // Only the cached member list changes, and only when the group is cached. A false
                // cloud answer still counts as success here.
                GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                if (group != null) {
                    group.setDevIds(new ArrayList<>(devIds));
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
