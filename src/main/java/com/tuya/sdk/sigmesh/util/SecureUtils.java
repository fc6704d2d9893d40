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
        if (appKey == null || appKey.length != 16) {
            return 0;
        }
        byte[] salt = calculateCmac("smk4".getBytes(StandardCharsets.US_ASCII), new byte[16]);
        byte[] t = calculateCmac(appKey, salt);
        byte[] p = {'i', 'd', '6', 0x01};
        byte[] result = calculateCmac(p, t);
        return result[15] & 0x3F;
    }

    /** AES-CMAC (RFC 4493) of data under key. */
    public static byte[] calculateCmac(byte[] data, byte[] key) {
        byte[] l = aes(key, new byte[16]);
        byte[] k1 = shiftXor(l);
        byte[] k2 = shiftXor(k1);
        int blocks = Math.max(1, (data.length + 15) / 16);
        boolean complete = data.length > 0 && data.length % 16 == 0;
        byte[] last = new byte[16];
        int lastStart = (blocks - 1) * 16;
        for (int i = 0; i < 16; i++) {
            if (complete) {
                last[i] = (byte) (data[lastStart + i] ^ k1[i]);
            } else {
                int index = lastStart + i;
                byte b = index < data.length ? data[index] : (index == data.length ? (byte) 0x80 : 0);
                last[i] = (byte) (b ^ k2[i]);
            }
        }
        byte[] x = new byte[16];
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

    private static byte[] shiftXor(byte[] in) {
        byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) {
            out[i] = (byte) ((in[i] << 1) | (i < 15 ? (in[i + 1] & 0xFF) >>> 7 : 0));
        }
        if ((in[0] & 0x80) != 0) {
            out[15] ^= (byte) 0x87;
        }
        return out;
    }

    private static byte[] aes(byte[] key, byte[] block) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(block);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
