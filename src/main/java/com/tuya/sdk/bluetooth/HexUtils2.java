/*
 * Guards HexFormatter.hexToBytes with a parity check.
 */
package com.tuya.sdk.bluetooth;

/**
 * Hex text to bytes for mesh commands; null for null or odd-length text.
 */
public class HexUtils2 {

    public static byte[] hexToBytes(String hex) {
        // "abc" gives null rather than one byte; "" gives an empty array.
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        return HexFormatter.hexToBytes(hex);
    }
}
