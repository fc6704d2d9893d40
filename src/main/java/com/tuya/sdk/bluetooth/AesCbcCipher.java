/*
 * Static helper that encrypts one buffer, creating a new Cipher on each call.
 */
package com.tuya.sdk.bluetooth;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC without padding; the caller pads to 16 bytes. Returns null on failure.
 */
public class AesCbcCipher {

    public static byte[] aesCbcEncrypt(byte[] key, byte[] iv, byte[] data) {
        try {
            // Because of NoPadding, data whose length is not a multiple of 16 throws, and so does
            // a key or IV of the wrong size. Any such exception ends in null.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
