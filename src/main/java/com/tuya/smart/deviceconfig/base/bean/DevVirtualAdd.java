/*
 * Holds one nullable string with a plain getter and setter, and no checks.
 */
package com.tuya.smart.deviceconfig.base.bean;

/** The cloud's answer to adding a virtual device: the new device's id. */
public class DevVirtualAdd {
    private String devId;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
}
