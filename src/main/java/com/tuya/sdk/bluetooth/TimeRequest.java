/*
 * Holds a device's time request. sn and type are fixed when it is built, and time stays null until
 * setTime is called.
 */
package com.tuya.sdk.bluetooth;

/**
 * A device's request for the time (type 0: 13-digit milliseconds, 1: date and clock fields), with
 * the sn of its message, which the reply answers. Whoever answers sets the time to send.
 */
public class TimeRequest extends DeviceEvent {
    private final int sn;
    private Long time;

    public TimeRequest(int sn, int type) {
        // The type is passed as both DeviceEvent constructor arguments.
        super(type, type);
        this.sn = sn;
    }

    public int getSn() {
        return sn;
    }

    /**
     * Returns null for a request nobody has answered yet.
     */
    public Object getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
