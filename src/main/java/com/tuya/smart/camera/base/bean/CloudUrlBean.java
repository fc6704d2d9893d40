/*
 * Pairs a service key with its domain string; both are null until their setters run, and nothing
 * checks them.
 */
package com.tuya.smart.camera.base.bean;

/** A domain of the cloud's web pages, by the key of its service (e.g. "ipc"). */
public class CloudUrlBean {
    private String key;
    private String appDomain;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAppDomain() {
        return appDomain;
    }

    public void setAppDomain(String appDomain) {
        this.appDomain = appDomain;
    }
}
