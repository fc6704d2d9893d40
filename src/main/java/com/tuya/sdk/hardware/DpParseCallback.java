/*
 * Receives one of three things: the parsed data point response, an error code and message, or raw
 * JSON data together with its device id and type.
 */
package com.tuya.sdk.hardware;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.hardwareprotocol.bean.HDpResponse;

/** Results of parsing a status frame. */
public interface DpParseCallback {
    void onDpParsed(HDpResponse hDpResponse);

    void onError(String code, String error);

    void onDataReceived(String devId, int type, JSONObject data);
}
