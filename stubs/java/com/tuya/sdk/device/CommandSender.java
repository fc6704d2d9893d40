package com.tuya.sdk.device;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.DeviceEventDispatcher;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ControlTask;
import unnamed.ControlType;

/**
 * Stand-in for the local-network (LAN) link to devices: there is no device on this machine's
 * network, so a frame goes to the device stand-in over the device channel instead. A control frame
 * becomes a data-point command ({"devId", "dps"}); a query asks the device for its points.
 */
final class CommandSender {
    private CommandSender() {
    }

    static void sendCommand(String devId, JSONObject frame, ControlTask task, ControlType type, IResultCallback callback) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("devId", frame.containsKey("cid") ? frame.getString("cid") : devId);
        data.put("dps", frame.get("dps"));
        TuyaHomeSdk.getMqttChannelInstance().sendDeviceMqttMessage(devId, data,
                DeviceEventDispatcher.PROTOCOL_DP_COMMAND, callback);
    }

    static void sendRawCommand(String devId, JSONObject command, String mgwId, ControlTask task, int timeout, IResultCallback callback) {
        sendCommand(devId, command, task, ControlType.CONTROL, callback);
    }

    /** The device answers a query with a report of the asked points (all when none are named). */
    static void queryDpsInfo(String devId, List<String> dpIds, List<Integer> dpTypes, IResultCallback callback) {
        TuyaHomeSdk.getDataInstance().queryDev(devId, new com.tuya.smart.sdk.api.ITuyaDataCallback<com.tuya.smart.sdk.bean.DeviceBean>() {
            @Override
            public void onSuccess(com.tuya.smart.sdk.bean.DeviceBean result) {
                JSONObject dps = new JSONObject(new LinkedHashMap<String, Object>());
                for (Map.Entry<String, Object> dp : result.getDps().entrySet()) {
                    if (dpIds == null || dpIds.contains(dp.getKey())) {
                        dps.put(dp.getKey(), dp.getValue());
                    }
                }
                JSONObject report = new JSONObject();
                report.put("devId", devId);
                report.put("dps", dps);
                TuyaHomeSdk.getDeviceEventDispatcher().onDeviceMessage(devId, DeviceEventDispatcher.PROTOCOL_DP_REPORT, report);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }
}
