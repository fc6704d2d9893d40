/*
 * Builds a device's cloud commands and hands them to DeviceMqttSender, or sends data points to the
 * HTTP API through DeviceBusiness. Every channel command first looks up the device bean in the
 * home data. A device not held there fails at once with "11002" and nothing is sent; otherwise the
 * bean supplies the pv and local key the sender needs. Data-point frames are ordered JSON:
 * appendNodeInfo writes the target fields, then an optional mbid, then dps. The group and scene
 * calls share groupAction, and the network-configuration and search calls only report
 * NOT_SUPPORTED.
 */
package com.tuya.sdk.device;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.DeviceBusiness;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ControlTask;
import unnamed.DevMqttAttachment;

/**
 * Sends a device's commands through the cloud: data points over the device channel (MQTT) or the
 * cloud API (HTTP), and a gateway's Zigbee group/scene and query commands over the channel.
 */
public class CloudDpsSender {
    /** Zigbee group/scene action codes of the gateway's group message. */
    private static final int ACTION_ADD = 1;
    /**
     * Both action codes are passed unchanged as the action argument of sendGroupAction and
     * sendSubGroupAction.
     */
    private static final int ACTION_REMOVE = 2;

    /**
     * One DeviceBusiness per sender, used only by publishByHttp.
     */
    private final DeviceBusiness business = new DeviceBusiness();

    /**
     * Writes whom a frame is for: the device, and for a sub-device its node id (cid) and the mode.
     * The device id becomes the sub-device's own id when the gateway knows the node.
     */
    public static void appendNodeInfo(String devId, String nodeId, int mode, JSONObject object) {
        // Example: devId "gw1" and nodeId "n5", where the gateway's sub-device bean for "n5" has
        // id "sub7", give cid "n5", devId "sub7" and the mode. If no bean is found for "n5", devId
        // stays "gw1". A null or empty nodeId writes no cid at all.
        String target = devId;
        if (!TextUtils.isEmpty(nodeId)) {
            DeviceBean sub = TuyaHomeSdk.getDataInstance().getSubDeviceBeanByNodeId(devId, nodeId);
            if (sub != null) {
                target = sub.getDevId();
            }
            // cid is written whether or not the sub-device lookup found a bean.
            object.put("cid", nodeId);
        }
        object.put("devId", target);
        object.put("mode", mode);
    }

    /**
     * The callback gets the response's error code and message on failure and onSuccess otherwise.
     * The boolean result body is not checked, and a null callback is allowed.
     */
    public void publishByHttp(String communicationId, String devId, String dps, final IResultCallback callback) {
        business.publishDps(devId, dps, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** A data-point command on the device channel, to the device or one of its nodes. */
    public void sendCommand(String devId, LinkedHashMap<String, Object> dpsMap, String nodeId, int mode, String mbId,
                            ControlTask task, IResultCallback callback) {
        // The bean must be held before a frame is built; its absence is reported as "11002" with a
        // null message, and the method returns without sending.
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (bean == null) {
            if (callback != null) {
                callback.onError("11002", null);
            }
            return;
        }
        // The LinkedHashMap backing keeps insertion order, so the frame serializes as devId, cid,
        // mode, then mbid, then dps.
        JSONObject object = new JSONObject(new LinkedHashMap<String, Object>());
        appendNodeInfo(devId, nodeId, mode, object);
        if (!TextUtils.isEmpty(mbId)) {
            object.put("mbid", mbId);
        }
        object.put("dps", dpsMap);
        // The ControlTask travels wrapped in a DevMqttAttachment, and the callback is handed on as
        // is, even when it is null.
        DeviceMqttSender.sendMqttDefault(devId, bean.getPv(), bean.getLocalKey(), object, new DevMqttAttachment(task), callback);
    }

    /** Over the channel to the gateway, addressed to node valid (the gateway itself when it has no node). */
    public void publishByMqtt(String gatewayId, LinkedHashMap<String, Object> dpsMap, DeviceBean deviceBean, String valid,
                              int mode, String mbId, ControlTask task, IResultCallback callback) {
        // When valid equals gatewayId the node id becomes empty, so the frame carries no cid and
        // goes to the gateway itself; any other value is sent as cid. Example: gatewayId "g1" with
        // valid "g1" goes to g1, and with valid "n2" it carries cid "n2".
        String nodeId = TextUtils.equals(valid, gatewayId) ? "" : valid;
        sendCommand(gatewayId, dpsMap, nodeId, mode, mbId, task, callback);
    }

    public void queryDpsInfo(String devId, List<String> dpIds, List<Integer> dpTypes, ControlTask task, IResultCallback callback) {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (bean == null) {
            if (callback != null) {
                callback.onError("11002", null);
            }
            return;
        }
        // The dp id and type lists pass through unchanged to the channel query, together with the
        // bean's pv and local key.
        DeviceMqttSender.sendDpQuery(devId, dpIds, dpTypes, bean.getPv(), bean.getLocalKey(), new DevMqttAttachment(task), callback);
    }

    /** Camera points are asked for like other points. */
    public void queryCameraData(String devId, LinkedHashMap<String, Object> dpsMap, ControlTask task, IResultCallback callback) {
        // An empty node id, mode 0 and an empty mbId make a frame holding only devId, mode 0 and
        // the dps.
        sendCommand(devId, dpsMap, "", 0, "", task, callback);
    }

    public void addZigBeeGroup(String devId, String groupId, List<String> nodeIds, ControlTask task, IResultCallback callback) {
        // A null scene id routes groupAction to the plain group message.
        groupAction(devId, ACTION_ADD, groupId, null, nodeIds, task, callback);
    }

    public void removeZigBeeGroup(String devId, String groupId, List<String> nodeIds, ControlTask task, IResultCallback callback) {
        groupAction(devId, ACTION_REMOVE, groupId, null, nodeIds, task, callback);
    }

    public void addZigBeeScene(String devId, String groupId, String sceneId, List<String> nodeIds, ControlTask task, IResultCallback callback) {
        groupAction(devId, ACTION_ADD, groupId, sceneId, nodeIds, task, callback);
    }

    public void removeZigBeeScene(String devId, String groupId, String sceneId, List<String> nodeIds, ControlTask task, IResultCallback callback) {
        groupAction(devId, ACTION_REMOVE, groupId, sceneId, nodeIds, task, callback);
    }

    private void groupAction(String devId, int action, String groupId, String sceneId, List<String> nodeIds,
                             ControlTask task, IResultCallback callback) {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (bean == null) {
            if (callback != null) {
                callback.onError("11002", null);
            }
            return;
        }
        // Only a null sceneId selects the group message. Any non-null sceneId, even an empty one,
        // selects the sub-group message carrying it.
        if (sceneId == null) {
            DeviceMqttSender.sendGroupAction(devId, bean.getPv(), bean.getLocalKey(), action, groupId, nodeIds,
                    new DevMqttAttachment(task), callback);
        } else {
            DeviceMqttSender.sendSubGroupAction(devId, bean.getPv(), bean.getLocalKey(), action, groupId, sceneId, nodeIds,
                    new DevMqttAttachment(task), callback);
        }
    }

    public void sceneExecuteMqtt(String uuid, String devId, ControlTask task, IResultCallback callback) {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (bean == null) {
            if (callback != null) {
                callback.onError("11002", null);
            }
            return;
        }
        // The uuid is passed first, followed by the device's id, pv and local key.
        DeviceMqttSender.sendSceneTrigger(uuid, devId, bean.getPv(), bean.getLocalKey(), new DevMqttAttachment(task), callback);
    }

    /** Gateway network configuration and search are not offered by the gateways reachable here. */
    public void gatewayRouterConfigExecute(int authMode, String uuid, String password, long configTime, ControlTask task, IResultCallback callback) {
        // All arguments are ignored; the callback always gets the NOT_SUPPORTED error.
        unsupported(callback);
    }

    public void startLightingConfigExecute(String homeId, String password, List<String> nodeList, ControlTask task, IResultCallback callback) {
        unsupported(callback);
    }

    public void stopLightingConfigExecute(String homeId, List<String> nodeList, ControlTask task, IResultCallback callback) {
        unsupported(callback);
    }

    public void autoConfigExecute(String homeId, String password, String nodeType, long configTime, ControlTask task, IResultCallback callback) {
        unsupported(callback);
    }

    public void startLightingSearchExecute(String homeId, long searchStartTime, long searchEndTime, ControlTask task, IResultCallback callback) {
        unsupported(callback);
    }

    public void stopLightingSearchExecute(String homeId, ControlTask task, IResultCallback callback) {
        unsupported(callback);
    }

    /**
     * The error code is a fixed string that callers can compare against; with a null callback the
     * call does nothing.
     */
    private static void unsupported(IResultCallback callback) {
        if (callback != null) {
            callback.onError("NOT_SUPPORTED", "gateway configuration is not supported");
        }
    }

    public void onDestroy() {
    }
}
