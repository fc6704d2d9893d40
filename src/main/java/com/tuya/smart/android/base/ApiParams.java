/*
 * Holds the settings of one cloud request. The api name and version are fixed at construction;
 * everything else is set afterwards. putPostData and setSessionRequire return this, so those two
 * calls chain, while the other setters return void.
 */
package com.tuya.smart.android.base;

import com.tuya.smart.android.network.bean.PanelParams;

import java.util.HashMap;
import java.util.Map;

/**
 * One cloud call: the api name, its version and the data posted with it, plus the flags that say
 * what the request needs (a session, the home id, the location, caching).
 */
public class ApiParams {

    private final String apiName;
    private final String apiVersion;
    /**
     * Stays null unless the three-argument constructor is used.
     */
    private String countryCode;
    /**
     * A fresh HashMap per instance; getPostData returns this same map, so a caller's changes to it
     * become part of the request.
     */
    private final Map<String, Object> postData = new HashMap<>();
    /**
     * Defaults to true, so a call needs a session unless setSessionRequire(false) is called.
     */
    private boolean sessionRequire = true;
    /**
     * 0 until setGid is called.
     */
    private long gid;
    private boolean throwCache;
    private boolean shouldCache;
    private boolean locationRequire;
    private PanelParams panelParams;

    public ApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public ApiParams(String apiName, String apiVersion, String countryCode) {
        this(apiName, apiVersion);
        this.countryCode = countryCode;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * A repeated key replaces the earlier value; HashMap also accepts null keys and values.
     */
    public ApiParams putPostData(String key, Object value) {
        postData.put(key, value);
        return this;
    }

    public Map<String, Object> getPostData() {
        return postData;
    }

    public boolean isSessionRequire() {
        return sessionRequire;
    }

    public ApiParams setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
        return this;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setThrowCache(boolean throwCache) {
        this.throwCache = throwCache;
    }

    public boolean isThrowCache() {
        return throwCache;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public void setLocationRequire(boolean locationRequire) {
        this.locationRequire = locationRequire;
    }

    public void setPanelParams(PanelParams panelParams) {
        this.panelParams = panelParams;
    }

    public PanelParams getPanelParams() {
        return panelParams;
    }
}
