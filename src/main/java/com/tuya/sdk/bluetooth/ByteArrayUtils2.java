package com.tuya.sdk.bluetooth;

/**
 * Byte helpers of the mesh light commands.
 */
public class ByteArrayUtils2 {

    /** Four bytes, big-endian. */
    public static byte[] intToBytes(int value) {
        return ByteConverter2.toBigEndianIntBytes(value);
    }

    /** The bytes a hex string names (a mesh key). */
    public static byte[] toBytes(String hex) {
        return HexFormatter.hexToBytes(hex);
    }
}
