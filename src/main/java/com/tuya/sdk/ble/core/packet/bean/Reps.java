/*
 * Base for every payload class. Subclasses set parsed, success() only reports it, and statusOf
 * supplies the shared one-byte status rule.
 */
package com.tuya.sdk.ble.core.packet.bean;

/**
 * The payload of one message a BLE device sent, read by the class its code names. A payload that
 * is too short for its class (or a code no class reads) did not parse: success() is false.
 */
public class Reps {
    public boolean parsed;

    public boolean success() {
        return parsed;
    }

    /** The first payload byte as a status: 0 is done, anything else failed. Null for no byte. */
    protected static Boolean statusOf(byte[] data) {
        // Returns a boxed Boolean so callers can tell a missing byte (null) from a failed status.
        // {00} gives true and {05} gives false.
        return data == null || data.length < 1 ? null : data[0] == 0;
    }
}
