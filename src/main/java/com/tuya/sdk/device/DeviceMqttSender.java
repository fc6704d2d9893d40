/*
 * Builds device messages and publishes them through the MQTT plugin. Each public helper assembles
 * a small fastjson payload for one kind of request and hands it to sendMqtt with a fixed protocol
 * number. The request kinds are group and sub-group actions, scene triggers, status, timers,
 * data-point queries and device-config steps. sendMqtt wraps the payload with the device id,
 * protocol version, local key, the attachment's sequence numbers and the current timestamp. It
 * records a tracking event when the callback is an InstructCallback and passes the message to the
 * MQTT server instance. Without an MQTT plugin, nothing is sent and the callback is not invoked.
 */
package com.tuya.sdk.device;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.Map;

import unnamed.DevMqttAttachment;
import unnamed.DeviceMqttMessage;

public class DeviceMqttSender {


    public static void sendMqttDefault(String devId, String pv, String localKey, JSONObject object, DevMqttAttachment devMqttAttachment, IResultCallback callback) {
        // Uses protocol 5; sendMqttCommand differs only in using protocol 22.
        sendMqtt(devId, pv, localKey, object, devMqttAttachment, 5, callback);
    }

    public static void sendMqttCommand(String devId, String pv, String localKey, JSONObject object, DevMqttAttachment devMqttAttachment, IResultCallback callback) {
        sendMqtt(devId, pv, localKey, object, devMqttAttachment, 22, callback);
    }

    public static void sendMqtt(String devId, String pv, String localKey, Object object, DevMqttAttachment devMqttAttachment, int protocal, IResultCallback callback) {
        // The attachment's send sequence fills both sequence and sendSequence, and originSequence
        // takes its origin sequence. The attachment is dereferenced here before any plugin check,
        // so it must be non-null. The timestamp is narrowed to int.
        DeviceMqttMessage pipeTunyaMessage = new DeviceMqttMessage().setData(object).setLocalKey(localKey).setPv(pv).setProtocol(protocal).setDevId(devId).
                setSequence(devMqttAttachment.getSendSeq()).setOriginSequence(devMqttAttachment.getOriginSeq()).setSendSequence(devMqttAttachment.getSendSeq()).setTimestamp((int) TimeStampManager.instance().getCurrentTimeStamp());
        ITuyaMqttPlugin mqttPlugin = PluginManager.service(ITuyaMqttPlugin.class);
        if (mqttPlugin != null) {
            // Only InstructCallback callbacks are tracked. The event name is set on the callback,
            // and pv, the payload JSON, the protocol and the sequence pair go into its extra map
            // before the event is posted. The payload is cast to JSONObject on this path.
            if (callback instanceof InstructCallback) {
                InstructCallback mqttCallback = (InstructCallback) callback;
                mqttCallback.eventName = "event_sdk_instruct_mqtt";
                Map<String, String> allExtraMap = mqttCallback.getExtraMap();
                allExtraMap.put("pv", pv);

                allExtraMap.put("data", ((JSONObject) object).toJSONString());
                allExtraMap.put("protocol", String.valueOf(protocal));
                // Example: origin seq 7 and send seq 8 give "o=7,s=8".
                allExtraMap.put("sandR", "o=" + devMqttAttachment.getOriginSeq() + ",s=" + devMqttAttachment.getSendSeq());
                EventTracker.trackEvent("event_sdk_instruct_mqtt", allExtraMap);
            }
            mqttPlugin.getMqttServerInstance().publishDevice(pipeTunyaMessage, callback);
        }
    }

    public static void sendGroupAction(String devId, String pv, String localKey, int actionCode,
                                               String groupId, List<String> cmdDps,
                                               DevMqttAttachment devMqttAttachment, IResultCallback callback) {
        JSONObject object = new JSONObject();
        // Group actions carry action, cids and gid with protocol 0xca; the sub-group variant below
        // adds sid and uses 0xcc.
        object.put("action", actionCode);
        object.put("cids", cmdDps);
        object.put("gid", groupId);
        sendMqtt(devId, pv, localKey, object, devMqttAttachment, 0xca, callback);
    }

    public static void sendSubGroupAction(String devId, String pv, String localKey,
                                                    int actionCode, String groupId, String subGroupId,
                                                    List<String> cmdDps, DevMqttAttachment devMqttAttachment,
                                                    IResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("action", actionCode);
        object.put("cids", cmdDps);
        object.put("sid", subGroupId);
        object.put("gid", groupId);
        sendMqtt(devId, pv, localKey, object, devMqttAttachment, 0xcc, callback);
    }

    public static void sendSceneTrigger(String sceneId, String devId, String pv, String localKey, DevMqttAttachment devMqttAttachment, IResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("sceneId", sceneId);
        sendMqtt(devId, pv, localKey, object, devMqttAttachment, 0x193, callback);
    }

    public static void sendStatus(String stat, String devId, String token, long timeOut, String pv,
                                  String localKey, DevMqttAttachment devMqttAttachment, IResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("stat", stat);
        // The token is sent only when non-empty, and the timeout only when timeOut is not -1, so
        // -1 means no timeout field at all.
        if (!TextUtils.isEmpty(token)) {
            object.put("token", token);
        }

        if (timeOut != -1) {
            object.put("timeout", timeOut);
        }
        sendMqtt(devId, pv, localKey, object, devMqttAttachment, 0x33, callback);
    }

    public static void sendTimerRequest(int type, String devId, String token, long timeOut, String pv,
                                        String localKey, DevMqttAttachment devMqttAttachment, IResultCallback callback) {
        JSONObject object = new JSONObject();
        // Same optional-field rules as sendStatus, but the timeout goes under "time" and protocol
        // 0xc8 is used.
        object.put("type", type);
        if (!TextUtils.isEmpty(token)) {
            object.put("token", token);
        }
        if (timeOut != -1) {
            object.put("time", timeOut);
        }
        sendMqtt(devId, pv, localKey, object, devMqttAttachment, 0xc8, callback);
    }

    public static void sendDpQuery(String devId, List<String> cmd, List<Integer> codeArray, String pv,
                                   String localKey, DevMqttAttachment devMqttAttachment, IResultCallback callback) {
        JSONObject object = new JSONObject();
        // dpId is always set, even when codeArray is null, while cid is added only for a non-empty
        // command list.
        object.put("dpId", codeArray);
        if(cmd != null && cmd.size() > 0){
            object.put("cid", cmd);
        }
        sendMqtt(devId, pv, localKey, object, devMqttAttachment, 0x1f, callback);
    }


    public static void sendAddDeviceConfig(String devId, String token, List<String> cmdList,
            String pv, String localKey, DevMqttAttachment devMqttAttachment, IResultCallback callback) {
        JSONObject object = new JSONObject();
        // All four device-config helpers use protocol 63 and differ only in the devConfig value
        // and its extra fields. addDevice carries token and devIds, cancel carries devIds, start
        // carries both timeouts, and stop carries nothing more.
        object.put("devConfig", "addDevice");
        object.put("token", token);
        object.put("devIds", cmdList);
        sendMqtt(devId, pv, localKey, object, devMqttAttachment, 63, callback);
    }


    public static void sendCancelDeviceConfig(String devId, List<String> cmdList,
            String pv, String localKey, DevMqttAttachment devMqttAttachment, IResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("devConfig", "cancel");
        object.put("devIds", cmdList);
        sendMqtt(devId, pv, localKey, object, devMqttAttachment, 63, callback);
    }


    public static void sendStartDeviceConfig(String devId, long serverTimeOut, long clientTimeOut,
            String pv, String localKey, DevMqttAttachment devMqttAttachment, IResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("devConfig", "start");
        object.put("serverTimeout", serverTimeOut);
        object.put("clientTimeout", clientTimeOut);
        sendMqtt(devId, pv, localKey, object, devMqttAttachment, 63, callback);
    }


    public static void sendStopDeviceConfig(String devId, String pv, String localKey,
            DevMqttAttachment devMqttAttachment, IResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("devConfig", "stop");
        sendMqtt(devId, pv, localKey, object, devMqttAttachment, 63, callback);
    }

}
