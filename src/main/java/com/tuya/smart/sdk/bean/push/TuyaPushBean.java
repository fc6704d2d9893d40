/*
 * A mutable holder of a device id, a type string and a data map. The map's values are typed
 * Object, so readers cast each entry, and setData stores the caller's map itself rather than a
 * copy.
 */
package com.tuya.smart.sdk.bean.push;

import java.util.Map;

/**
 * A push message of a device that came through the device channel.
 */
public class TuyaPushBean {
    private String devId;
    private String type;
    private Map<String, Object> data;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
