/*
 * Checks AesCcm with a fixed 16-byte key and 8-byte nonce. Encrypting twice with the same inputs
 * restores bytes 5 to 19, so those bytes are combined with a keystream; bytes 0 to 4 are not
 * compared. A packet whose MIC does not verify must decrypt to null.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;

public class AesCcmTest {
    private static final byte[] KEY = "0123456789abcdef".getBytes();
    private static final byte[] NONCE = {1, 2, 3, 4, 5, 6, 7, 8};

    @Test
    public void encryptionIsAKeystreamOverBytes5To19() {
        byte[] plain = new byte[20];
        for (int i = 0; i < 20; i++) plain[i] = (byte) i;
        // Each call gets a clone, so plain and once keep their contents whatever ccmEncrypt does
        // to its argument.
        byte[] once = AesCcm.ccmEncrypt(KEY, NONCE, plain.clone());
        assertFalse(Arrays.equals(Arrays.copyOfRange(plain, 5, 20), Arrays.copyOfRange(once, 5, 20)));
        byte[] twice = AesCcm.ccmEncrypt(KEY, NONCE, once.clone());
        assertArrayEquals(Arrays.copyOfRange(plain, 5, 20), Arrays.copyOfRange(twice, 5, 20));
    }

    @Test
    public void decryptRejectsAWrongMic() {
        byte[] packet = new byte[20];
        Arrays.fill(packet, (byte) 0x5a);
        // An all-0x5a packet carries no valid MIC, so the result must be null rather than
        // plaintext.
        assertNull(AesCcm.ccmDecrypt(KEY, NONCE, packet));
    }
}
