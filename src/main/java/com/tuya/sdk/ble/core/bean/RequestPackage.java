package com.tuya.sdk.ble.core.bean;

/**
 * One payload of a BLE request: its bytes and their length.
 */
public class RequestPackage {
    private final byte[] data;

    public RequestPackage(byte[] data) {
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
}
