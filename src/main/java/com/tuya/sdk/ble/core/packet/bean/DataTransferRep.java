/*
 * Keeps the payload array itself, not a copy, so later changes to the array show through value. A
 * null payload also leaves parsed false.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** Raw data the device sends to the app: the whole payload. An empty one did not parse. */
public class DataTransferRep extends Reps {
    public byte[] value;

    public DataTransferRep(byte[] data) {
        value = data;
        parsed = data != null && data.length > 0;
    }
}
