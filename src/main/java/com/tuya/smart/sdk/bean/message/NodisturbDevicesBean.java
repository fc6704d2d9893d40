/*
 * A plain mutable pair of strings, both null until set; the getters return exactly what the
 * setters stored, with no checks.
 */
package com.tuya.smart.sdk.bean.message;

/**
 * A device that a do-not-disturb period can cover: its id and name.
 */
public class NodisturbDevicesBean {
    private String devId;
    private String name;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
