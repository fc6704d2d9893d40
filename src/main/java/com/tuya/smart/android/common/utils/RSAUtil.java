package com.tuya.smart.android.common.utils;

import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the public key the cloud gives (modulus and exponent as decimal text).
 * The cipher text is given as hex.
 */
public class RSAUtil {

    private static PublicKey publicKey;

    /**
     * Makes the public key. With an empty modulus the second text holds both, "modulus\nexponent".
     */
    public static void generateRSAPublicKey(String modulus, String exponent) throws Exception {
        if (TextUtils.isEmpty(modulus)) {
            String[] parts = exponent.trim().split("\n");
            modulus = parts[0].trim();
            exponent = parts[1].trim();
        }
        publicKey = KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(new BigInteger(modulus), new BigInteger(exponent.trim())));
    }

    public static String encrypt(String transformation, String text) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return HexUtil.bytesToHexString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
