package com.tuya.sdk.bluetooth;

/**
 * Byte helpers of the mesh light commands.
 */
public class ByteArrayUtils2 {

    /** Four bytes, big-endian. */
    public static byte[] intToBytes(int value) {
        return ByteConverter2.toBigEndianIntBytes(value);
    }
}
