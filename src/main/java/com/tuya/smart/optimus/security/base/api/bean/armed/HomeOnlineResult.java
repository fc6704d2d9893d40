/*
 * Wraps the message payload as an untyped fastjson JSONObject. getData returns the stored object
 * itself, so readers must pull out and convert the gateways list on their own. It is null if never
 * set.
 */
package com.tuya.smart.optimus.security.base.api.bean.armed;

import com.alibaba.fastjson.JSONObject;

/**
 * A security message of the home's gateway as it arrives on the alarm channel; read whole by
 * fastjson and handed to the protocol listeners. Its data holds the home's security gateways and
 * their states ("gateways": HomeStateBean records).
 */
public class HomeOnlineResult {
    private JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
