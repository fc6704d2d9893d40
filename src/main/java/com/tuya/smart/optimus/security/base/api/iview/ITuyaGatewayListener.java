/*
 * A callback that gets the gateway data as a raw fastjson JSONArray, not parsed into beans.
 */
package com.tuya.smart.optimus.security.base.api.iview;

import com.alibaba.fastjson.JSONArray;

/**
 * Told the devices a security gateway ignores in its current arm mode.
 */
public interface ITuyaGatewayListener {
    void onGatewayData(JSONArray gatewayList);
}
