/*
 * Encrypts and decrypts payloads through one helper that picks the cipher mode, so both directions
 * share the same key rule and failure handling.
 */
package com.tuya.sdk.bluetooth;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Payload encryption of the BLE Wi-Fi pairing frames: AES-128 (ECB, PKCS5 padding) with the
 * session key; before a session key exists (empty key) payloads go as they are.
 */
public class BytesCrypto {
    public static byte[] encryptPayload(byte[] data, byte[] key) {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decryptBytes(byte[] data, byte[] key) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, byte[] key) {
        if (key == null || key.length == 0) {
            // A copy is returned, so the result never shares the caller's input array.
            return data.clone();
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            // PKCS5 padding always adds bytes: a 16-byte payload encrypts to 32 bytes.
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Any failure, such as a key that is not 16, 24 or 32 bytes long or bad padding while
            // decrypting, yields an empty array instead of an exception.
            return new byte[0];
        }
    }
}
