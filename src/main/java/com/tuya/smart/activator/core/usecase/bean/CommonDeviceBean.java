/*
 * Plain mutable holder with a single field; devId stays null until setDevId is called.
 */
package com.tuya.smart.activator.core.usecase.bean;

/** The cloud's answer to a bind: the id of the bound device. */
public class CommonDeviceBean {
    private String devId;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
}
