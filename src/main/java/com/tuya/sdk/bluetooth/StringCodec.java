/*
 * Turns a string into its US-ASCII bytes, and gives an empty array for null.
 */
package com.tuya.sdk.bluetooth;

import java.nio.charset.StandardCharsets;

/** A string's characters as ASCII bytes. */
public class StringCodec {
    public static byte[] encode(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.US_ASCII);
    }
}
