/*
 * Checks AesCipher by decrypting its output separately with the JDK. The key is the first 16 bytes
 * of KeyDeriver.derive over the secret and nonce, the mode is AES/CBC with PKCS5 padding, the IV
 * is the bytes of the set string, and the ciphertext is Base64.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class AesCipherTest {

    @Test
    public void encryptsWithDerivedAes128KeyAndGivenIv() throws Exception {
        AesCipher cipher = new AesCipher();
        String iv = AesCipher.randomString();
        cipher.setIv(iv);
        String sealed = cipher.encrypt("hello home", "secret", "nonce-1");

        byte[] key = Arrays.copyOf(KeyDeriver.derive("secret".getBytes(), "nonce-1"), 16);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv.getBytes()));
        assertEquals("hello home", new String(aes.doFinal(Base64.getDecoder().decode(sealed))));

        assertEquals(16, iv.length());
        // A different nonce gives a different derived key, so the same text and secret must seal
        // to a different result.
        assertNotEquals(sealed, cipher.encrypt("hello home", "secret", "nonce-2"));
    }
}
