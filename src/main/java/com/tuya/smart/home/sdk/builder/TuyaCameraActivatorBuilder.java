/*
 * Collects a camera QR pairing's settings through chained setters that return this; the activator
 * reads them back through getters. Every field starts null except timeOut, which starts at 100 and
 * stays in seconds because setTimeOut stores it unconverted.
 */
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener;

/** Settings of a camera pairing by QR code: network (none for a camera on its own network), token, time limit, listener. */
public class TuyaCameraActivatorBuilder {
    private Context context;
    private String ssid;
    private String password;
    /**
     * Stored as given; the builder does not create or check it.
     */
    private String token;
    private long timeOut = 100;
    /**
     * A camera-specific listener type, unlike the ITuyaSmartActivatorListener that the other
     * pairing builders take.
     */
    private ITuyaSmartCameraActivatorListener listener;

    public TuyaCameraActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public TuyaCameraActivatorBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public TuyaCameraActivatorBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public TuyaCameraActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    /** The time limit in seconds. */
    public TuyaCameraActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public TuyaCameraActivatorBuilder setListener(ITuyaSmartCameraActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public Context getContext() { return context; }
    public String getSsid() { return ssid; }
    public String getPassword() { return password; }
    public String getToken() { return token; }
    /**
     * Seconds, exactly as passed to setTimeOut; 100 when never set.
     */
    public long getTimeOut() { return timeOut; }
    public ITuyaSmartCameraActivatorListener getListener() { return listener; }
}
