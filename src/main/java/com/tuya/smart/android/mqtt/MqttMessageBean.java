/*
 * Mutable holder filled field by field from a decoded message. data stays a fastjson JSONObject,
 * so readers pull typed values from it themselves.
 */
package com.tuya.smart.android.mqtt;

import com.alibaba.fastjson.JSONObject;

/**
 * One message of the device channel: the device it is about, its protocol number and its data.
 */
public class MqttMessageBean {

    private String devId;
    private int protocol;
    /**
     * Null when the incoming message had no data object.
     */
    private JSONObject data;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
