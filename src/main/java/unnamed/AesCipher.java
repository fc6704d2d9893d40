/*
 * Encrypts text with AES-128 in CBC mode using PKCS5 padding and returns the result as Base64
 * text. The key is the first 16 bytes of what KeyDeriver.derive produces from the password and a
 * nonce. The IV is whatever setIv last stored, so setIv must be called before encrypt.
 * randomString builds 16-character alphanumeric strings, such as a value for the IV or the nonce.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * Replaced on every encrypt call; holds the key from the most recent call.
     */
    private SecretKeySpec key = null;
    private IvParameterSpec ivSpec;
    private String iv;

    public String encrypt(String data, String password, String nonceStr) throws Exception {
        // Uses the platform default charset for the password. The derived array must be at least
        // 16 bytes long, or the arraycopy below throws.
        byte[] macKey = KeyDeriver.derive(password.getBytes(), nonceStr);
        byte[] aesKey = new byte[16];
        System.arraycopy(macKey, 0, aesKey, 0, 16);
        key = new SecretKeySpec(aesKey, "AES");
        // Encrypt. Key and IV need to be provided.
        byte[] result = doCipher(
                "AES/CBC/PKCS5Padding", key, ivSpec, data.getBytes());
        // The Base64 bytes are turned back into a String with the default charset.
        result = Base64Util.encode(result);
        return new String(result);
    }


    public void setIv(String iv) {
        this.iv = iv;
        // AES-CBC requires a 16-byte IV, so iv must encode to exactly 16 bytes; otherwise
        // cipher.init fails and doCipher throws IllegalStateException.
        ivSpec = new IvParameterSpec(iv.getBytes());
    }

    public String getIv() {
        try {
            // Re-decodes the stored string's default-charset bytes as UTF-8. It returns "" only if
            // the UTF-8 charset is unavailable.
            return new String(iv.getBytes(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }


    private byte[] doCipher(String instance, SecretKey key, IvParameterSpec ivParameterSpec, byte[] data) {
        byte[] ret = null;
        try {
            Cipher cipher = Cipher.getInstance(instance);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
            ret = cipher.doFinal(data);
        } catch (Exception e) {
            // Every cipher failure, such as a bad key, a bad IV or padding errors, surfaces as an
            // unchecked IllegalStateException that keeps the cause.
            throw new IllegalStateException("Cipher operation failed", e);
        }
        return ret;
    }

    public static String randomString() {
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        // Each of the 16 characters is a digit 0–9, or a letter from nextInt(25)+65 or +97.
        // nextInt(25) yields 0..24, giving codes 65..89 ('A'..'Y') and 97..121 ('a'..'y'), so 'Z'
        // and 'z' never appear.
        for (int i = 0; i < 16; i++) {
            switch (random.nextInt(3)) {
                case 0:
                    sb.append(random.nextInt(10));
                    break;
                case 1:
                    sb.append((char) (random.nextInt(25) + 65));
                    break;
                case 2:
                    sb.append((char) (random.nextInt(25) + 97));
                    break;
            }
        }
        return sb.toString();
    }
}
