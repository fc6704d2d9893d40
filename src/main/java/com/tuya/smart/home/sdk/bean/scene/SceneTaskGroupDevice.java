/*
 * Collects a list of DeviceBean, a list of GroupBean and a raw Map through setters only, storing
 * each reference as passed.
 */
package com.tuya.smart.home.sdk.bean.scene;

public class SceneTaskGroupDevice {
    private java.util.List<com.tuya.smart.sdk.bean.DeviceBean> devices;
    private java.util.List<com.tuya.smart.sdk.bean.GroupBean> goups;
    /**
     * A raw Map, so its keys and values are untyped.
     */
    private java.util.Map exts;

    public void setDevices(java.util.List<com.tuya.smart.sdk.bean.DeviceBean> devices) {
        this.devices = devices;
    }

    public void setGoups(java.util.List<com.tuya.smart.sdk.bean.GroupBean> goups) {
        this.goups = goups;
    }

    public void setExts(java.util.Map exts) {
        this.exts = exts;
    }
}
