/*
 * Two inverse conversions: lower-case hex out, two digits per byte in. Both treat null as empty.
 */
package com.tuya.sdk.bluetooth;

/**
 * Hex text of byte arrays, for logs and for keys kept as hex.
 */
public class HexFormatter {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String toHexString(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking after the shift removes sign extension, so byte 0xFF gives "ff" instead of a
            // negative index.
            sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }

    public static byte[] hexToBytes(String hex) {
        if (hex == null) return new byte[0];
        // An odd length drops the last digit, so "abc" gives one byte 0xab. A non-hex pair throws
        // NumberFormatException.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }
}
