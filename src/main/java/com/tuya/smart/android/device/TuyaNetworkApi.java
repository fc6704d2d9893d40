/*
 * Encrypts a UTF-8 string or decrypts raw bytes through one shared helper. The helper builds a
 * fresh cipher on every call, keyed by the UTF-8 bytes of the local key.
 */
package com.tuya.smart.android.device;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES (ECB, PKCS5) of LAN frames' payloads with the device's 16-byte local key. */
public class TuyaNetworkApi {

    public static byte[] encryptAesData(String data, String localKey) {
        return aes(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), localKey);
    }

    public static byte[] parseAesData(byte[] data, String localKey) {
        return aes(Cipher.DECRYPT_MODE, data, localKey);
    }

    /**
     * Any failure, such as a key whose UTF-8 form is not 16, 24 or 32 bytes or bad padding on
     * decrypt, yields null instead of an exception, so callers must check the result.
     */
    private static byte[] aes(int mode, byte[] data, String localKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(localKey.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
