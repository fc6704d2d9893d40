/*
 * Takes the first payload byte unsigned as type, so type runs from 0 to 255. With no byte, parsed
 * is false and type is -1, a value no byte can produce.
 */
package com.tuya.sdk.ble.core.packet.bean;

/**
 * How the device's attempt to join the Wi-Fi it was given ended: one byte, 0 joined; 1 to 6 name
 * why it could not (each ends the pairing with its own error).
 */
public class WiFiConfigResultRep extends Reps {
    public int type;

    public WiFiConfigResultRep(byte[] data) {
        parsed = data != null && data.length >= 1;
        type = parsed ? data[0] & 0xFF : -1;
    }
}
