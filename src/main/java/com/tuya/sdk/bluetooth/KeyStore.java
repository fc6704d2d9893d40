/*
 * Fills a caller's buffer with the MD5 of the key material.
 */
package com.tuya.sdk.bluetooth;

/**
 * Session keys of the BLE Wi-Fi pairing: the MD5 of the exchanged random bytes.
 */
public class KeyStore {
    public static void deriveKey(byte[] material, byte[] out) {
        byte[] digest = UpgradePacketCodec.md5(material);
        // Only min(out length, 16) bytes are written; an 8-byte out gets the first 8.
        System.arraycopy(digest, 0, out, 0, Math.min(out.length, digest.length));
    }
}
