/*
 * A plain holder of a single device id with a getter and a setter; the id is null until set.
 */
package com.tuya.smart.control.bean;

/**
 * A device of the home that takes part in panel linkage.
 */
public class PanelLinkageDeviceBean {
    private String devId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
