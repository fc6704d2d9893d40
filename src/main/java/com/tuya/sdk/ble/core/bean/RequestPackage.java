/*
 * Wraps a payload byte array whose length is always the array's own length.
 */
package com.tuya.sdk.ble.core.bean;

/**
 * One payload of a BLE request: its bytes and their length.
 */
public class RequestPackage {
    private final byte[] data;

    public RequestPackage(byte[] data) {
        // A null payload becomes an empty array, so getLen returns 0 instead of failing.
        this.data = data == null ? new byte[0] : data;
    }

    public RequestPackage(int length) {
        this.data = new byte[length];
    }

    public byte[] getData() {
        return data;
    }

    public int getLen() {
        return data.length;
    }

    /** Reverses the bytes in place (a value point goes to V1 devices little-endian). */
    public void reversalByteArray() {
        // Swaps from both ends: {1, 2, 3} becomes {3, 2, 1}, and arrays of length 0 or 1 stay as
        // they are; getData returns the same array, so it shows the change.
        for (int i = 0, j = data.length - 1; i < j; i++, j--) {
            byte b = data[i];
            data[i] = data[j];
            data[j] = b;
        }
    }
}
