/*
 * Checks the input before AES/ECB decryption. ECB without padding needs whole 16-byte blocks, so
 * empty or misaligned data yields null without trying.
 */
package com.tuya.sdk.bluetooth;

/**
 * Decrypts an assembled V1 plus message with the key the frame named (AES/ECB, no padding).
 * Returns null when the data can't be decrypted.
 */
public class BleCipher {

    public static byte[] decrypt(byte[] data, byte[] key) {
        if (data == null || key == null || data.length == 0 || data.length % 16 != 0) {
            return null;
        }
        byte[] ret = BleCryptoUtil.decryptEcbNoPadding(data, key);
        return ret.length == 0 ? null : ret;
    }
}
