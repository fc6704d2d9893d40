/*
 * Takes the inherited whole-hour offset, converts it to two big-endian bytes, and returns their
 * hex text for the time reply.
 */
package com.tuya.sdk.bluetooth;

/** The time zone as the P4 security protocol's time replies carry it. */
public class TimeZoneUtil extends TimeZoneUtils {

    /** The offset in whole hours as 2 bytes, big-endian, in hex (as the P1 time reply sends it). */
    public static String getTimeZoneHex() {
        return ByteUtil.bytesToHexString(ByteConverter2.toBigEndianShortBytes(getTimeZoneOffsetHours()));
    }
}
