/*
 * Converts between strings and bytes for BLE payloads. The many entry points reduce to UTF-8 or
 * US-ASCII encoding, with null strings becoming empty arrays and null arrays becoming null
 * strings.
 */
package com.tuya.sdk.bluetooth;

import java.nio.charset.StandardCharsets;

/**
 * Text to byte conversions of the BLE payloads.
 */
public class ByteCodec {

    public static String encode(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static byte[] encodeAscii(String s) {
        // String.getBytes puts '?' in place of any character outside ASCII, one byte per
        // character.
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.US_ASCII);
    }

    public static byte[] encodeDigits(String s) {
        return encodeAscii(s);
    }

    public static byte[] encodeString(String s) {
        return stringToUtf8Bytes(s);
    }

    public static byte[] stringToBytes(String s) {
        return stringToUtf8Bytes(s);
    }

    public static byte[] stringToUtf8Bytes(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] encryptBytes(String s) {
        // Returns the UTF-8 bytes, exactly as stringToUtf8Bytes does.
        return stringToUtf8Bytes(s);
    }

    public static byte[] encryptBytesSafe(byte[] data) {
        // Returns the same array, not a copy; only null is replaced, by an empty array.
        return data == null ? new byte[0] : data;
    }
}
