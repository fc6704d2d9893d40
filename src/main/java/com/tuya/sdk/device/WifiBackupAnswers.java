/*
 * TuyaWifiBackup and TuyaWifiSwitch both use this to turn one device answer into exactly one
 * callback call, so both read the code and msg fields the same way.
 */
package com.tuya.sdk.device;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

/**
 * Hands a device's answer to a Wi-Fi change to its callback: code 0 is success (the answer parsed
 * into the result type), any other code an error with the device's message.
 */
final class WifiBackupAnswers {
    private WifiBackupAnswers() {
    }

    static <T> void deliver(JSONObject dataJo, Class<T> type, ITuyaDataCallback<T> callback) {
        if (callback == null) {
            return;
        }
        // getIntValue returns 0 when "code" is missing, so an answer without a code counts as
        // success. For example, {"code":3,"msg":"x"} gives onError("3","x").
        int code = dataJo.getIntValue("code");
        if (code == 0) {
            // The whole answer, including its code and msg, is reparsed into the result type by
            // round-tripping it through JSON text.
            callback.onSuccess(JSONObject.parseObject(dataJo.toJSONString(), type));
        } else {
            callback.onError(String.valueOf(code), dataJo.getString("msg"));
        }
    }
}
