/*
 * Holds the base byte helpers that ByteUtil, ByteUtils4 and others forward to. They cover
 * null-tolerant concatenation and slicing, hex and Latin-1 text, and big-endian number encoding.
 */
package com.tuya.sdk.bluetooth;

import java.util.List;

/**
 * Byte array helpers of the BLE frame and upgrade code.
 */
public class ByteUtils {

    public static byte[] concatBytes(byte[] a, byte[] b) {
        // Null halves count as empty, so the result is always a new array, even when both are
        // null.
        if (a == null) a = new byte[0];
        if (b == null) b = new byte[0];
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public static byte[] concatBytesList(List<byte[]> list) {
        // Each element is appended by building a new array. Null elements add nothing, and a null
        // list gives an empty array.
        byte[] result = new byte[0];
        if (list == null) return result;
        for (byte[] b : list) {
            result = concatBytes(result, b);
        }
        return result;
    }

    /**
     * Copies up to length bytes from start; fewer when the source ends earlier.
     */
    public static byte[] copyFrom(byte[] src, int start, int length) {
        if (src == null || start >= src.length || length <= 0) {
            return new byte[0];
        }
        // Example: with a 5-byte source, start 3 and length 4 copy 2 bytes.
        int len = Math.min(length, src.length - start);
        byte[] result = new byte[len];
        System.arraycopy(src, start, result, 0, len);
        return result;
    }

    public static byte[][] toByteArrayArray(List<byte[]> list) {
        // Keeps the list's order; the result holds the same inner arrays, not copies of them.
        return list.toArray(new byte[0][]);
    }

    public static String bytesToHexString(byte[] data) {
        return HexFormatter.toHexString(data);
    }

    public static String toHexString(byte[] data) {
        return HexFormatter.toHexString(data);
    }

    public static byte[] hexToBytes(String hex) {
        return HexFormatter.hexToBytes(hex);
    }

    public static String bytesToLatin1String(byte[] data) {
        if (data == null) return null;
        // ISO-8859-1 maps every byte to one char in 0..255, so each byte turns into exactly one
        // character.
        return new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** Four bytes, big-endian. */
    public static byte[] intToBytes(int value) {
        return ByteConverter2.toBigEndianIntBytes(value);
    }

    public static byte[] toBigEndianShortBytes(int value) {
        return ByteConverter2.toBigEndianShortBytes(value);
    }

    public static int readBigEndianUnsignedShort(byte[] data) {
        // Arrays shorter than two bytes read as 0, and bytes after the second are ignored. {0x01,
        // 0x02} gives 258.
        if (data == null || data.length < 2) return 0;
        return ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
    }
}
