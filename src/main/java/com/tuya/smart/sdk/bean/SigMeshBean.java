/*
 * Adds two key strings to what BlueMeshBean holds.
 */
package com.tuya.smart.sdk.bean;

/**
 * A SIG mesh network: a Bluetooth mesh network with its network and application keys.
 */
public class SigMeshBean extends BlueMeshBean {
    /**
     * These fields are public, so they can be read and written directly as well as through the
     * accessors below.
     */
    public String netKey;
    public String appKey;

    public String getNetKey() {
        return netKey;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
