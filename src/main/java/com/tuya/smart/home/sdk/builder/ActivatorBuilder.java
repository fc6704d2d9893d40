/*
 * Collects a Wi-Fi pairing's settings through chained setters that each return this, and hands
 * them to the activator through getters. The time limit is taken in seconds but stored in
 * milliseconds, unlike several sibling builders that keep seconds. The default is 100 000 ms,
 * which is 100 seconds.
 */
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

/**
 * Settings of a Wi-Fi pairing session (EZ or AP): network, token, time limit and listener.
 */
public class ActivatorBuilder {
    private String ssid;
    private String password;
    private Context context;
    /**
     * EZ mode unless setActivatorModel chooses another.
     */
    private ActivatorModelEnum activatorModel = ActivatorModelEnum.TY_EZ;
    private long timeOut = 100 * 1000L;
    /**
     * Null until setToken; nothing here fetches or checks it.
     */
    private String token;
    /**
     * Null until setListener; the builder itself never calls it.
     */
    private ITuyaSmartActivatorListener listener;

    public ActivatorBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public ActivatorBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public ActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public ActivatorBuilder setActivatorModel(ActivatorModelEnum activatorModel) {
        this.activatorModel = activatorModel;
        return this;
    }

    /** The time limit, given in seconds (as the pairing screens give it). */
    public ActivatorBuilder setTimeOut(long timeOut) {
        // Example: setTimeOut(60) stores 60 000. There is no range check, so 0 or a negative value
        // is kept as given after the multiply.
        this.timeOut = timeOut * 1000L;
        return this;
    }

    public ActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public ActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public Context getContext() {
        return context;
    }

    public ActivatorModelEnum getActivatorModel() {
        return activatorModel;
    }

    /** In milliseconds, as the activators wait with it. */
    public long getTimeOut() {
        return timeOut;
    }

    public String getToken() {
        return token;
    }

    public ITuyaSmartActivatorListener getListener() {
        return listener;
    }
}
