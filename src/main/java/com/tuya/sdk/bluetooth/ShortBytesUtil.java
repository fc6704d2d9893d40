/*
 * Converts mesh addresses to two bytes through ByteConverter2, taking either an int or a hex
 * string.
 */
package com.tuya.sdk.bluetooth;

/**
 * Two-byte (16-bit) mesh addresses as bytes, high byte first.
 */
public class ShortBytesUtil {

    public static byte[] shortToBytes(int value) {
        return ByteConverter2.toBigEndianShortBytes(value);
    }

    /** A node id as the cloud keeps it (hex, e.g. "00a3") to its two bytes. */
    public static byte[] stringToShortBytes(String hex) {
        // Text that is not hex makes parseInt throw NumberFormatException.
        return shortToBytes(Integer.parseInt(hex, 16));
    }
}
