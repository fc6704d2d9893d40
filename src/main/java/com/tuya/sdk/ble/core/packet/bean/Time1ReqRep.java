/*
 * Any non-null payload parses, even a zero-length one. Only null leaves parsed false.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** The device asks for the current time, answered with the time as 13 digits of milliseconds and the zone; it carries no payload. */
public class Time1ReqRep extends Reps {
    public Time1ReqRep(byte[] data) {
        parsed = data != null;
    }
}
