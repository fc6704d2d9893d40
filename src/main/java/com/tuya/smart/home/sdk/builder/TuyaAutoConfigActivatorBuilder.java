/*
 * Collects an auto-config pairing's settings through chained setters that return this, for the
 * activator to read through getters. Unlike ActivatorBuilder, it keeps the time limit in seconds
 * exactly as given, with a default of 100, so a value moved between the two must be converted by a
 * factor of 1000.
 */
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

import java.util.List;

/**
 * Settings of an automatic pairing through devices already in the home (devIds) that hand the
 * token to new devices nearby: token, time limit and listener.
 */
public class TuyaAutoConfigActivatorBuilder {
    private Context context;
    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show
     * through getDevIds.
     */
    private List<String> devIds;
    private String token;
    /**
     * Seconds: 100 unless set, with no range check.
     */
    private long timeOut = 100;
    private ITuyaSmartActivatorListener listener;

    public TuyaAutoConfigActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public TuyaAutoConfigActivatorBuilder setDevIds(List<String> devIds) {
        this.devIds = devIds;
        return this;
    }

    public TuyaAutoConfigActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    /** The time limit in seconds (the devices are handed it so). */
    public TuyaAutoConfigActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public TuyaAutoConfigActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public Context getContext() { return context; }
    public List<String> getDevIds() { return devIds; }
    public String getToken() { return token; }
    /** In seconds. */
    public long getTimeOut() { return timeOut; }
    public ITuyaSmartActivatorListener getListener() { return listener; }
}
