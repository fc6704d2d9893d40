/*
 * Reads the default zone's offset at this instant, so daylight saving is included. Division
 * truncates, so UTC+5:30 gives 5 and UTC-3:30 gives -3.
 */
package com.tuya.sdk.bluetooth;

import java.util.TimeZone;

/**
 * The phone's time zone as BLE devices take it with the time.
 */
public class TimeZoneUtils {

    /** The default zone's present offset from UTC in whole hours (e.g. 8 for UTC+8, -5 for UTC-5). */
    public static int getTimeZoneOffsetHours() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
    }
}
