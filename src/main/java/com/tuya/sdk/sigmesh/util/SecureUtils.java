/*
 * Builds the mesh key functions on one primitive, a single AES block encryption through the
 * platform Cipher. calculateCmac implements AES-CMAC on that primitive, and s1, k1 and deriveKey
 * (k4) are chains of CMAC calls. encryptCcm and decryptCcm build AES-CCM by hand: ccmMac computes
 * the tag over B0 and the plaintext, ccmCtr encrypts with counters from 1, and counter 0 masks the
 * tag. Every method is static and keeps no state. calculateCmac takes the data first and the key
 * second.
 */
package com.tuya.sdk.sigmesh.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Mesh security functions of the Bluetooth Mesh Profile: AES-CMAC, the salt function s1 and k4,
 * which derives the 6-bit application key identifier (AID) of an application key.
 */
public class SecureUtils {

    /** The AID of an application key; 0 when there is no key. */
    public static int deriveKey(byte[] appKey) {
        // Null or any length but 16 gives 0, the same value as a real AID of 0.
        if (appKey == null || appKey.length != 16) {
            return 0;
        }
        // s1 of the ASCII text "smk4", computed the same way as calculateSalt.
        byte[] salt = calculateCmac("smk4".getBytes(StandardCharsets.US_ASCII), new byte[16]);
        byte[] t = calculateCmac(appKey, salt);
        byte[] p = {'i', 'd', '6', 0x01};
        byte[] result = calculateCmac(p, t);
        // Keeps the low six bits of the last byte, so the result lies in 0 to 63.
        return result[15] & 0x3F;
    }

    /** AES-CMAC (RFC 4493) of data under key. */
    public static byte[] calculateCmac(byte[] data, byte[] key) {
        // L is the zero block encrypted under key; K1 and K2 are L doubled once and twice.
        byte[] l = aes(key, new byte[16]);
        byte[] k1 = shiftXor(l);
        byte[] k2 = shiftXor(k1);
        // At least one block, even for empty data; e.g. 20 bytes and 32 bytes both give 2 blocks.
        int blocks = Math.max(1, (data.length + 15) / 16);
        boolean complete = data.length > 0 && data.length % 16 == 0;
        byte[] last = new byte[16];
        int lastStart = (blocks - 1) * 16;
        for (int i = 0; i < 16; i++) {
            if (complete) {
                last[i] = (byte) (data[lastStart + i] ^ k1[i]);
            } else {
                int index = lastStart + i;
                // An incomplete last block is the data bytes, then 0x80, then zeros, all masked
                // with K2. E.g. 20 bytes puts 0x80 at i = 4 of the second block, and empty data
                // puts it at i = 0.
                byte b = index < data.length ? data[index] : (index == data.length ? (byte) 0x80 : 0);
                last[i] = (byte) (b ^ k2[i]);
            }
        }
        byte[] x = new byte[16];
        // CBC-chains every block but the last; the masked last block is XORed in below, before the
        // final encryption.
        for (int block = 0; block < blocks - 1; block++) {
            for (int i = 0; i < 16; i++) {
                x[i] ^= data[block * 16 + i];
            }
            x = aes(key, x);
        }
        for (int i = 0; i < 16; i++) {
            x[i] ^= last[i];
        }
        return aes(key, x);
    }

    /** The salt generation function s1: AES-CMAC of M under the zero key. */
    public static byte[] calculateSalt(byte[] m) {
        return calculateCmac(m, new byte[16]);
    }

    /** The key derivation function k1: AES-CMAC(T, P) with T = AES-CMAC(SALT, N). */
    public static byte[] calculateK1(byte[] n, byte[] salt, byte[] p) {
        return calculateCmac(p, calculateCmac(n, salt));
    }

    /** AES-CCM with a 13-byte nonce, no associated data and a MIC of micSize bytes: the sealed data then the MIC. */
    public static byte[] encryptCcm(byte[] key, byte[] nonce, byte[] data, int micSize) {
        // The tag is computed over the plaintext before encryption, because CCM authenticates the
        // plaintext.
        byte[] mic = ccmMac(key, nonce, data, micSize);
        byte[] out = new byte[data.length + micSize];
        ccmCtr(key, nonce, data, out);
        // Counter block 0 is kept for masking the tag, which is why ccmCtr starts at 1.
        byte[] s0 = aes(key, counterBlock(nonce, 0));
        // micSize is taken to be even and between 4 and 16, both for this loop and for the flag
        // encoding in ccmMac.
        for (int j = 0; j < micSize; j++) {
            out[data.length + j] = (byte) (mic[j] ^ s0[j]);
        }
        return out;
    }

    /** Opens what encryptCcm sealed; null when the MIC does not match. */
    public static byte[] decryptCcm(byte[] key, byte[] nonce, byte[] sealed, int micSize) {
        // A sealed array too short to hold a tag gives null, the same as a tag mismatch.
        if (sealed == null || sealed.length < micSize) {
            return null;
        }
        byte[] data = new byte[sealed.length - micSize];
        byte[] cipherText = new byte[data.length];
        System.arraycopy(sealed, 0, cipherText, 0, data.length);
        // Decrypts first, because the tag covers the plaintext and can only be recomputed from it.
        ccmCtr(key, nonce, cipherText, data);
        byte[] mic = ccmMac(key, nonce, data, micSize);
        byte[] s0 = aes(key, counterBlock(nonce, 0));
        for (int j = 0; j < micSize; j++) {
            // A single mismatched byte rejects the whole message, and the decrypted data is not
            // returned.
            if ((byte) (mic[j] ^ s0[j]) != sealed[data.length + j]) {
                return null;
            }
        }
        return data;
    }

    private static byte[] ccmMac(byte[] key, byte[] nonce, byte[] data, int micSize) {
        byte[] b0 = new byte[16];
        // Flags: Adata is 0, (micSize - 2) / 2 goes in bits 3 to 5, and L' = 1 gives a 2-byte
        // length. E.g. micSize 4 gives 0x09 and micSize 8 gives 0x19.
        b0[0] = (byte) (((micSize - 2) / 2) << 3 | 0x01);
        System.arraycopy(nonce, 0, b0, 1, 13);
        // The length fits in two bytes, so data must be 65535 bytes or fewer.
        b0[14] = (byte) (data.length >> 8);
        b0[15] = (byte) data.length;
        byte[] mac = aes(key, b0);
        for (int i = 0; i < data.length; i += 16) {
            // A short last block is XORed only over the bytes it has, which is the same as zero
            // padding.
            for (int j = 0; j < 16 && i + j < data.length; j++) {
                mac[j] ^= data[i + j];
            }
            mac = aes(key, mac);
        }
        return mac;
    }

    private static void ccmCtr(byte[] key, byte[] nonce, byte[] in, byte[] out) {
        // E.g. 40 bytes of data use counters 1, 2 and 3.
        for (int i = 0, counter = 1; i < in.length; i += 16, counter++) {
            byte[] s = aes(key, counterBlock(nonce, counter));
            for (int j = 0; j < 16 && i + j < in.length; j++) {
                out[i + j] = (byte) (in[i + j] ^ s[j]);
            }
        }
    }

    private static byte[] counterBlock(byte[] nonce, int counter) {
        byte[] block = new byte[16];
        block[0] = 0x01;
        System.arraycopy(nonce, 0, block, 1, 13);
        block[14] = (byte) (counter >> 8);
        block[15] = (byte) counter;
        return block;
    }

    private static byte[] shiftXor(byte[] in) {
        byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Shifts the 128-bit value left by one bit, carrying each byte's top bit in from the
            // next byte.
            out[i] = (byte) ((in[i] << 1) | (i < 15 ? (in[i + 1] & 0xFF) >>> 7 : 0));
        }
        // When the top bit falls off, XOR with 0x87 reduces the value modulo the CMAC polynomial.
        if ((in[0] & 0x80) != 0) {
            out[15] ^= (byte) 0x87;
        }
        return out;
    }

    private static byte[] aes(byte[] key, byte[] block) {
        try {
            // A new Cipher for each block. ECB with no padding is one raw AES block, so block must
            // be exactly 16 bytes.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(block);
        } catch (Exception e) {
            // A bad key length or block size comes out as the unchecked IllegalStateException, so
            // callers need not declare it.
            throw new IllegalStateException(e);
        }
    }
}
