/*
 * Collects a sub-device pairing's settings through chained setters that return this. The gateway's
 * devId is the only target it names. The time limit is converted to milliseconds on the way in,
 * with a default of 100 000 ms, which is 100 seconds.
 */
package com.tuya.smart.home.sdk.builder;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

/** Settings of a sub-device pairing through a gateway: the gateway's id, time limit and listener. */
public class TuyaGwSubDevActivatorBuilder {
    private String devId;
    private long timeOut = 100 * 1000L;
    private ITuyaSmartActivatorListener listener;

    public TuyaGwSubDevActivatorBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    /** The time limit, given in seconds. */
    public TuyaGwSubDevActivatorBuilder setTimeOut(long timeOut) {
        // Example: setTimeOut(120) stores 120 000; the value is not range-checked.
        this.timeOut = timeOut * 1000L;
        return this;
    }

    public TuyaGwSubDevActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public String getDevId() { return devId; }
    /** In milliseconds. */
    public long getTimeOut() { return timeOut; }
    public ITuyaSmartActivatorListener getListener() { return listener; }
}
