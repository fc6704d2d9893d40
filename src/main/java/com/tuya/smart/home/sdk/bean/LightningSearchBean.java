/*
 * Serializable bean for one device found in a lightning search, with four strings and plain
 * getters and setters. Because it is Serializable, it can be put into Android intents or bundles
 * without further code.
 */
package com.tuya.smart.home.sdk.bean;

import java.io.Serializable;

/** A device a gateway heard during a lightning search: its uuid, product, mac and the gateway (serverId). */
public class LightningSearchBean implements Serializable {
    private String uuid;
    private String pid;
    private String mac;
    private String serverId;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
}
