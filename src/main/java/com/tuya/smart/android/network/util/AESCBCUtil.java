/*
 * Encrypts a UTF-8 string with a raw AES key and an IV given as text, returning Base64. Any
 * failure is rethrown unchecked.
 */
package com.tuya.smart.android.network.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding encryption of text; the cipher text is given as Base64.
 */
public class AESCBCUtil {

    public static String encrypt(byte[] key, String iv, String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key must be 16, 24 or 32 bytes and the IV's UTF-8 bytes exactly 16, or init
            // throws and the call fails.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            // PKCS5 always adds 1 to 16 bytes: 5 bytes of text give 16 bytes (24 Base64 chars), 16
            // bytes give 32 (44 chars).
            byte[] out = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return java.util.Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException("AES-CBC encryption failed", e);
        }
    }
}
