/*
 * Splits ints into four or two bytes in either byte order by shifting and casting, where each cast
 * keeps the low eight bits. Hex and UTF-8 conversions are passed through.
 */
package com.tuya.sdk.bluetooth;

import java.nio.charset.StandardCharsets;

/**
 * Integer to byte conversions in both byte orders.
 */
public class ByteConverter2 {

    public static byte[] toBigEndianIntBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] toLittleEndianIntBytes(int value) {
        // 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] toBigEndianShortBytes(int value) {
        // Bits above the low sixteen are dropped: 0x12345 gives {0x23, 0x45}.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] toLittleEndianShortBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static byte[] hexToBytes(String hex) {
        return HexFormatter.hexToBytes(hex);
    }

    public static byte[] utf8Bytes(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }
}
