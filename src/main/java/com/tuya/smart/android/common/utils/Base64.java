package com.tuya.smart.android.common.utils;

/**
 * Base64 of byte arrays (standard alphabet, no line breaks).
 */
public class Base64 {

    public static byte[] encodeBase64(byte[] data) {
        return data == null ? null : java.util.Base64.getEncoder().encode(data);
    }

    public static byte[] decodeBase64(byte[] data) {
        return data == null ? null : java.util.Base64.getMimeDecoder().decode(data);
    }
}
