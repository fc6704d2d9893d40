/*
 * Setters fill the fields, build returns the same object, and parse turns the frame into JSON and
 * routes it to one of the callback's methods. For the version range checked, the payload is first
 * decrypted with localKey through TuyaNetworkApi.parseAesData; otherwise the bytes are read as
 * they are.
 */
package com.tuya.sdk.hardware;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.hardwareprotocol.bean.HDpResponse;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.TuyaNetworkApi;

/** Reads a status frame of a LAN device: its data points, or other data it passes through. */
public class StatusResponseParser {
    private byte[] data;
    private String devId;
    private String version;
    private String localKey;
    private DataUpdateChecker updateChecker;

    public StatusResponseParser setData(byte[] data) {
        this.data = data;
        return this;
    }

    public StatusResponseParser setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public StatusResponseParser setVersion(String version) {
        this.version = version;
        return this;
    }

    public StatusResponseParser setLocalKey(String localKey) {
        this.localKey = localKey;
        return this;
    }

    public StatusResponseParser setUpdateChecker(DataUpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
        return this;
    }

    public StatusResponseParser build() {
        return this;
    }

    public void parse(DpParseCallback callback) {
        byte[] plain = data;
        if (TuyaUtil.checkHgwVersion(version, 3.3f) && !TuyaUtil.checkHgwVersion(version, 3.4f)) {
            plain = TuyaNetworkApi.parseAesData(data, localKey);
        }
        JSONObject json;
        try {
            // new String uses the platform charset. A null result from decryption and invalid JSON
            // both end as the 11004 error.
            json = plain == null ? null : JSONObject.parseObject(new String(plain));
        } catch (Exception e) {
            json = null;
        }
        if (json == null) {
            callback.onError("11004", "status data parse error");
            return;
        }
        // A dps key selects the data-point path. Any other JSON goes to onDataReceived with its
        // type field, which is 0 when absent.
        if (json.containsKey("dps")) {
            callback.onDpParsed(json.toJavaObject(HDpResponse.class));
        } else {
            callback.onDataReceived(devId, json.getIntValue("type"), json);
        }
    }
}
