package com.tuya.smart.android.hardware.bean;

/**
 * A device found on the local network: its id, address and the protocol version it speaks.
 */
public class HgwBean implements java.io.Serializable {
    public String gwId;
    public String ip;
    public String version;
    public String productKey;
    public boolean active;

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
