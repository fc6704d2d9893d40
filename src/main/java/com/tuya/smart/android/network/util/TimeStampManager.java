/*
 * Process-wide singleton keeping one offset, which setServerTime updates and getCurrentTimeStamp
 * applies; it is 0 until the first answer.
 */
package com.tuya.smart.android.network.util;

/**
 * The cloud's clock: the phone's time corrected by the offset seen in the cloud's last answer.
 */
public class TimeStampManager {

    private static final TimeStampManager INSTANCE = new TimeStampManager();
    private volatile long offsetMillis;

    public static TimeStampManager instance() {
        return INSTANCE;
    }

    /** Takes the cloud's time (milliseconds) from an answer. */
    public void setServerTime(long serverMillis) {
        // Non-positive times are ignored. E.g. server 105000 ms at phone 100000 ms gives offset
        // 5000, so at phone 110000 the cloud time is 115 s.
        if (serverMillis > 0) offsetMillis = serverMillis - System.currentTimeMillis();
    }

    /** The cloud's time now, in seconds. */
    public long getCurrentTimeStamp() {
        return (System.currentTimeMillis() + offsetMillis) / 1000;
    }
}
