/*
 * Collects the settings for a pairing by uuid through chained setters that return this, and the
 * activator reads them back. The time limit goes in as seconds and is stored in milliseconds, with
 * a default of 100 000 ms. homeId is a primitive long, so it reads 0 when never set.
 */
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

/**
 * Settings of a pairing by the device's uuid (read from its QR code): uuid, home, time limit
 * and listener.
 */
public class TuyaQRCodeActivatorBuilder {
    /**
     * Null until setUuid; the builder does not check its form.
     */
    private String uuid;
    private long homeId;
    private Context context;
    private long timeOut = 100 * 1000L;
    private ITuyaSmartActivatorListener listener;

    public TuyaQRCodeActivatorBuilder setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public TuyaQRCodeActivatorBuilder setHomeId(long homeId) {
        this.homeId = homeId;
        return this;
    }

    public TuyaQRCodeActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    /** The time limit, given in seconds. */
    public TuyaQRCodeActivatorBuilder setTimeOut(long timeOut) {
        // Example: setTimeOut(30) stores 30 000; the value is not range-checked.
        this.timeOut = timeOut * 1000L;
        return this;
    }

    public TuyaQRCodeActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public String getUuid() { return uuid; }
    public long getHomeId() { return homeId; }
    public Context getContext() { return context; }
    /** In milliseconds. */
    public long getTimeOut() { return timeOut; }
    public ITuyaSmartActivatorListener getListener() { return listener; }
}
