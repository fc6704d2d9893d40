/*
 * Builds a data point command for a LAN device in two steps. First the setters collect the fields,
 * and build turns them into a JSON payload stamped with the current time in seconds, encrypting it
 * with the local key for some protocol versions. Then the returned ControlFrame sends those bytes
 * through HardwareServiceManager. String fields that were never set are null, and fastjson leaves
 * them out of the JSON.
 */
package com.tuya.sdk.hardware;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.TuyaNetworkApi;

/** Builds the frame of a data point command for a LAN device. */
public class ControlFrameBuilder {
    private String dps;
    private String devId;
    private int type;
    private String gwId;
    private String version;
    private String localKey;
    private int seq;
    private String cid;
    private String mbid;

    public ControlFrameBuilder setDps(String dps) {
        this.dps = dps;
        return this;
    }

    public ControlFrameBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public ControlFrameBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public ControlFrameBuilder setGwId(String gwId) {
        this.gwId = gwId;
        return this;
    }

    public ControlFrameBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    public ControlFrameBuilder setLocalKey(String localKey) {
        this.localKey = localKey;
        return this;
    }

    public ControlFrameBuilder setSeq(int seq) {
        this.seq = seq;
        return this;
    }

    public ControlFrameBuilder setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public ControlFrameBuilder setMbid(String mbid) {
        this.mbid = mbid;
        return this;
    }

    public ControlFrame build() {
        JSONObject payload = new JSONObject();
        payload.put("devId", devId);
        payload.put("gwId", gwId);
        payload.put("cid", cid);
        payload.put("mbid", mbid);
        // Integer division drops the milliseconds, so a clock reading of 5999 ms becomes 5.
        payload.put("t", System.currentTimeMillis() / 1000);
        // dps must be JSON object text such as {"1":true}, and it is nested as an object rather
        // than as a string. Malformed text makes build throw a fastjson exception.
        payload.put("dps", JSONObject.parseObject(dps));
        String json = payload.toJSONString();
        // 3.3 devices read payloads encrypted with their local key; 3.4 and older ones read them plain.
        byte[] data = TuyaUtil.checkHgwVersion(version, 3.3f) && !TuyaUtil.checkHgwVersion(version, 3.4f)
                ? TuyaNetworkApi.encryptAesData(json, localKey) : json.getBytes();
        // send checks data for null and reports "11004" instead of sending.
        return new ControlFrame(devId, type, data);
    }

    /** A built control frame. */
    public static class ControlFrame {
        private final String devId;
        private final int type;
        private final byte[] data;

        ControlFrame(String devId, int type, byte[] data) {
            this.devId = devId;
            this.type = type;
            this.data = data;
        }

        /**
         * Every result is passed on with 1 as its first argument. callback must not be null,
         * because it is called directly.
         */
        public void send(final HardwareServiceManager.ControlCallback callback) {
            if (data == null) {
                callback.onError(1, "11004", "frame encrypt error");
                return;
            }
            HardwareServiceManager.getInstance().sendData(devId, type, data, new SendResultCallback() {
                @Override
                public void onError(String id, String error) {
                    // The error id from the send becomes the code that is passed on.
                    callback.onError(1, id, error);
                }

                @Override
                public void onSuccess() {
                    callback.onSuccess(1);
                }
            });
        }
    }
}
