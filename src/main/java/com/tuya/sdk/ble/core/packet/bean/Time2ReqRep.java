/*
 * A non-null payload of any length, including empty, parses. A null one leaves parsed false.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** The device asks for the current time, answered with the time as date and clock fields and the zone; it carries no payload. */
public class Time2ReqRep extends Reps {
    public Time2ReqRep(byte[] data) {
        parsed = data != null;
    }
}
