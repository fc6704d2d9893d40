/*
 * Offers big-endian int and index encodings, plus concatenation, slicing, hex and CRC helpers that
 * forward to ByteUtils, HexFormatter and Crc.
 */
package com.tuya.sdk.bluetooth;

import java.util.List;

/**
 * Byte array helpers of the secure (V1 plus) frame code.
 */
public class ByteUtil {

    /** The int as 4 bytes, big-endian. */
    public static byte[] toBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] intToBytes(int value) {
        // Gives the same bytes as toBytes: 258 gives {0x00, 0x00, 0x01, 0x02}.
        return toBytes(value);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        return ByteUtils.concatBytes(a, b);
    }

    public static byte[] merge(List<byte[]> list) {
        return ByteUtils.concatBytesList(list);
    }

    public static byte[] mergeFrames(List<byte[]> frames) {
        return ByteUtils.concatBytesList(frames);
    }

    public static byte[] subBytes(byte[] data, int offset, int length) {
        return ByteUtils.copyFrom(data, offset, length);
    }

    public static byte[] hexToBytes(String hex) {
        return HexFormatter.hexToBytes(hex);
    }

    public static String bytesToHexString(byte[] data) {
        return HexFormatter.toHexString(data);
    }

    /** A bulk index as 2 bytes, big-endian. */
    public static byte[] indexToBytes(int index) {
        // Only the low sixteen bits are kept: index 0x10002 gives {0x00, 0x02}.
        return new byte[]{(byte) (index >> 8), (byte) index};
    }

    public static int crc32(byte[] data) {
        // The CRC is a 32-bit unsigned value carried in a signed int, so values above 0x7FFFFFFF
        // come back negative.
        return Crc.crc32(data);
    }
}
