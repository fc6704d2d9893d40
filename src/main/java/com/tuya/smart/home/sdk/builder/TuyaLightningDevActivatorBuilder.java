/*
 * Collects a lightning activation's settings through chained setters that return this, for the
 * activator to read back. The time limit stays in seconds as given, 100 by default. The listener
 * is an ITuyaDevActivatorListener, not the smart-activator listener that most sibling builders
 * use.
 */
package com.tuya.smart.home.sdk.builder;

import com.tuya.smart.home.sdk.bean.LightningSearchBean;
import com.tuya.smart.sdk.api.ITuyaDevActivatorListener;

import java.util.List;

/** Settings of a lightning activation: the found devices, token, time limit and listener. */
public class TuyaLightningDevActivatorBuilder {
    /**
     * Kept by reference, not copied; null until set, with no check for an empty list.
     */
    private List<LightningSearchBean> lightningSearchBeanList;
    private long timeOut = 100;
    /**
     * Null until setToken; stored as given.
     */
    private String token;
    private ITuyaDevActivatorListener listener;

    public TuyaLightningDevActivatorBuilder setLightningSearchBeanList(List<LightningSearchBean> list) {
        this.lightningSearchBeanList = list;
        return this;
    }

    /** The time limit in seconds. */
    public TuyaLightningDevActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public TuyaLightningDevActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public TuyaLightningDevActivatorBuilder setListener(ITuyaDevActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public List<LightningSearchBean> getLightningSearchBeanList() { return lightningSearchBeanList; }
    /** In seconds. */
    public long getTimeOut() { return timeOut; }
    public String getToken() { return token; }
    public ITuyaDevActivatorListener getListener() { return listener; }
}
