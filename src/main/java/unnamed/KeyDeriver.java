/*
 * Computes one HMAC-SHA256 over the nonce's UTF-8 bytes with the password as the key, so the same
 * inputs always give the same bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Derives key bytes from a password and a nonce: HMAC-SHA256 of the nonce under the password,
 * 32 bytes.
 */
public final class KeyDeriver {
    private KeyDeriver() {
    }

    public static byte[] derive(byte[] password, String nonce) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(password, "HmacSHA256"));
        // A null nonce throws NullPointerException here.
        return mac.doFinal(nonce.getBytes(StandardCharsets.UTF_8));
    }
}
