/*
 * Pairs a frame's type code with its bytes; the array is stored as given, not copied, so later
 * writes by the caller show through getData.
 */
package com.tuya.sdk.hardwareprotocol.bean;

/** A packed frame ready to be sent to a LAN device. */
public class HRequest {
    private final int type;
    private final byte[] data;

    public HRequest(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
