package com.tuya.stub.ble;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

/**
 * Stands in for the certificate authority behind the P4 handshake, shared by the cloud stand-in
 * and the P4 device stand-in: EC P-256 keys, SHA256withECDSA signatures. A certificate is
 * [public key (X.509, 91 bytes)][the CA's signature over it]; the server has one, and each device
 * is issued one at the factory.
 */
public final class BleCertAuthority {
    public static final int KEY_LENGTH = 91;
    private static final KeyPair CA = generate();
    public static final KeyPair SERVER = generate();

    private BleCertAuthority() {
    }

    public static KeyPair generate() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The certificate of a key pair, signed by the CA (or by another key: a forged one). */
    public static byte[] issue(KeyPair owner, PrivateKey signer) {
        byte[] key = owner.getPublic().getEncoded();
        return concat(key, sign(signer, key));
    }

    public static byte[] issue(KeyPair owner) {
        return issue(owner, CA.getPrivate());
    }

    /** The certificate's public key when the CA signed it, else null. */
    public static PublicKey check(byte[] cert) {
        if (cert == null || cert.length <= KEY_LENGTH) {
            return null;
        }
        byte[] key = Arrays.copyOf(cert, KEY_LENGTH);
        return verify(CA.getPublic(), key, Arrays.copyOfRange(cert, KEY_LENGTH, cert.length)) ? publicKey(key) : null;
    }

    public static byte[] sign(PrivateKey key, byte[] data) {
        try {
            Signature s = Signature.getInstance("SHA256withECDSA");
            s.initSign(key);
            s.update(data);
            return s.sign();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean verify(PublicKey key, byte[] data, byte[] signature) {
        try {
            Signature s = Signature.getInstance("SHA256withECDSA");
            s.initVerify(key);
            s.update(data);
            return s.verify(signature);
        } catch (Exception e) {
            return false;
        }
    }

    public static PublicKey publicKey(byte[] encoded) {
        try {
            return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
