/*
 * Implements an AES-based CCM-style seal and open over fixed byte layouts. Single AES-ECB block
 * operations feed both a CBC-style MAC and a counter-mode keystream. ccmEncrypt computes a MAC
 * over buf[5..19], stores two MAC bytes in buf[3..4], then XORs a keystream over buf[5..19].
 * ccmDecrypt strips the keystream from buf[7..19] first, then recomputes the MAC over those bytes
 * and checks it against buf[5..6]. Both work in place on the caller's array and need at least 8
 * nonce bytes and 20 buffer bytes.
 */
package com.tuya.sdk.bluetooth;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCcm {

    public static final boolean enabled = true;

    /**
     * Returns null instead of throwing when any cryptographic step fails, so callers must check
     * the result; on success the output is passed through BytePostprocessor.process.
     */
    public static byte[] encryptBlock(byte[] key, byte[] buf) {
        try {
            return BytePostprocessor.process(encryptBlockPrepared(key, buf));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike encryptBlockPrepared, applies no BytePreprocessor step and lets every exception
     * propagate; with NoPadding, buf must be a whole number of 16-byte blocks.
     */
    public static byte[] decryptBlock(byte[] key, byte[] buf) throws IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, NoSuchProviderException {
        SecretKeySpec skey = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, skey);
        return cipher.doFinal(buf);
    }

    public static byte[] encryptBlockPrepared(byte[] key, byte[] buf) throws NoSuchAlgorithmException, NoSuchPaddingException, UnsupportedEncodingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, NoSuchProviderException {
        byte[] preparedKey = BytePreprocessor.process(key);
        byte[] preparedBuff = BytePreprocessor.process(buf);

        SecretKeySpec skey = new SecretKeySpec(preparedKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, skey);
        return cipher.doFinal(preparedBuff);
    }

    /**
     * AES-CCM Algorithm
     */
    public static byte[] ccmEncrypt(byte[] key, byte[] nonce, byte[] buf) {
        byte[] bufx = new byte[16];
        byte[] mac = null;
        byte[] tag = null;

        // First MAC block: nonce bytes 0..7 in positions 0..7, 0x0f at position 8, zeros
        // elsewhere.
        System.arraycopy(nonce, 0, bufx, 0, 8);
        bufx[8] = 0x0f;
        mac = encryptBlock(key, bufx);

        // CBC-MAC over the 15 bytes buf[5..19]; since i stops at 14, the i == 14 test is the only
        // one that fires, so exactly one more block encryption happens.
        for (int i = 0; i < 15; i++) {
            if (mac != null) {
                mac[i & 0x0f] ^= buf[i + 5];
            }
            if (((i & 0x0f) == 15) || (i == 14)) {
                mac = encryptBlock(key, mac);
            }
        }

        for (int i = 0; i < 2; i++) {
            if (mac != null) {
                buf[3 + i] = mac[i];
            }
        }

        if (mac != null) {
            for (int i = 0; i < mac.length; i++) {
                mac[i] = 0;
            }
        }

        // Reuses the zeroed array as the counter block: byte 0 is the counter starting at 0, and
        // bytes 1..8 hold the nonce.
        if (mac != null) {
            System.arraycopy(nonce, 0, mac, 1, 8);
        }

        // Only i == 0 meets (i & 0x0f) == 0 here, so one keystream block from counter 0 covers all
        // 15 bytes; the caller's buf is returned, not a copy.
        for (int i = 0; i < 15; i++) {
            if ((i & 0x0f) == 0) {
                tag = encryptBlock(key, mac);
                if (mac != null) {
                    mac[0]++;
                }
            }
            if (tag != null) {
                buf[5 + i] ^= tag[i & 0x0f];
            }
        }

        return buf;

    }

    /**
     * Returns null on any block-encryption failure or tag mismatch; by then buf has already been
     * XORed with the keystream, so a failed call still changes the caller's array.
     */
    public static byte[] ccmDecrypt(byte[] key, byte[] nonce, byte[] buf) {
        byte[] bufx = new byte[16];
        byte[] mac;
        byte[] tag = new byte[16];

        System.arraycopy(nonce, 0, bufx, 1, 8);
        for (int i = 0; i < 13; i++) {
            if ((i & 0x0f) == 0) {
                tag = encryptBlock(key, bufx);
                if (tag == null) {
                    return null;
                }
                bufx[0]++;
            }
            buf[7 + i] ^= tag[i & 0x0f];
        }

        for (int i = 0; i < 16; i++) {
            bufx[i] = 0;
        }

        System.arraycopy(nonce, 0, bufx, 0, 8);
        bufx[8] = 0x0d;
        mac = encryptBlock(key, bufx);
        if (mac == null) {
            return null;
        }

        // Recomputes the MAC over the recovered bytes buf[7..19], with one more block encryption
        // at i == 12.
        for (int i = 0; i < 13; i++) {
            mac[i & 0x0f] ^= buf[7 + i];
            if (((i & 0x0f) == 15) || (i == 12)) {
                mac = encryptBlock(key, mac);
                if (mac == null) {
                    return null;
                }
            }
        }

        // Only the first two MAC bytes are checked, against buf[5] and buf[6].
        for (int i = 0; i < 2; i++) {
            if (buf[5 + i] != mac[i]) {
                return null;
            }
        }

        return buf;

    }


}
