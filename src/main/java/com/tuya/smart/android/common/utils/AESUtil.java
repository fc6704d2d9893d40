package com.tuya.smart.android.common.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a given transformation ("AES" is AES/ECB/PKCS5Padding) and key. The text forms take
 * and give the cipher text as hex.
 */
public class AESUtil {

    private String algo = "AES";
    private byte[] keyValue;

    public void setALGO(String algo) {
        this.algo = algo;
    }

    public void setKeyValue(byte[] keyValue) {
        this.keyValue = keyValue;
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(algo);
        cipher.init(mode, new SecretKeySpec(keyValue, "AES"));
        return cipher;
    }

    public byte[] encryptWithBytes(byte[] data) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE).doFinal(data);
    }

    public byte[] decryptWithBytes(byte[] data) throws Exception {
        return cipher(Cipher.DECRYPT_MODE).doFinal(data);
    }

    public String encrypt(String data) throws Exception {
        return HexUtil.bytesToHexString(encryptWithBytes(data.getBytes(StandardCharsets.ISO_8859_1)));
    }

    public String decrypt(String hex) throws Exception {
        return new String(decryptWithBytes(HexUtil.hexStringToBytes(hex)), StandardCharsets.ISO_8859_1);
    }
}
