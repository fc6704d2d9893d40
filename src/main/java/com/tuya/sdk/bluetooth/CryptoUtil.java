/*
 * Forwards to decryptToString with the same data, key and flag, adding no logic of its own.
 */
package com.tuya.sdk.bluetooth;

/** BleCryptoUtil's decryption under the name NormalDelegate calls it by. */
public class CryptoUtil extends BleCryptoUtil {
    public static String decrypt(byte[] data, byte[] key, boolean isSuccess) {
        return decryptToString(data, key, isSuccess);
    }
}
