/*
 * Collects a gateway pairing's settings through chained setters that return this, and the
 * activator reads them back through getters. The time limit is kept in seconds as given, 100 by
 * default, so it needs no conversion when read, unlike ActivatorBuilder's milliseconds.
 */
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

/** Settings of pairing a gateway found on the local network: the gateway, token, time limit and listener. */
public class TuyaGwActivatorBuilder {
    /**
     * Stored by reference; null until setContext.
     */
    private Context context;
    private String token;
    /**
     * The gateway as found on the local network; null until setHgwBean, and the builder never
     * checks it.
     */
    private HgwBean hgwBean;
    private long timeOut = 100;
    private ITuyaSmartActivatorListener listener;

    public TuyaGwActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public TuyaGwActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public TuyaGwActivatorBuilder setHgwBean(HgwBean hgwBean) {
        this.hgwBean = hgwBean;
        return this;
    }

    /** The time limit in seconds. */
    public TuyaGwActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public TuyaGwActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public Context getContext() { return context; }
    public String getToken() { return token; }
    public HgwBean getHgwBean() { return hgwBean; }
    /**
     * Seconds, unconverted.
     */
    public long getTimeOut() { return timeOut; }
    public ITuyaSmartActivatorListener getListener() { return listener; }
}
