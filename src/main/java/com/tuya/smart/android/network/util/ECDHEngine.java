/*
 * Makes EC key pairs as hex text and derives a shared secret from one side's hex private key and
 * the other's hex public key. It also computes HMAC-SHA256 as hex. The keys that generateKeyPair
 * produces on each end of an exchange are what ecdhKey takes back in. The secret comes back as raw
 * bytes.
 */
package com.tuya.smart.android.network.util;

import com.tuya.smart.android.common.utils.HexUtil;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Elliptic-curve Diffie-Hellman on secp256r1 with keys as hex text (public key: the uncompressed
 * point 04|X|Y; private key: the scalar), and HMAC-SHA256.
 */
public class ECDHEngine {

    private static final String CURVE = "secp256r1";
    /**
     * Bytes in one coordinate or scalar on CURVE. A public key is 2×32+1 = 65 bytes (130 hex
     * chars); a private key is 32 bytes (64 hex chars).
     */
    private static final int SIZE = 32;

    public static class KeyEntity {
        public String ecdhPublicKey;
        public String ecdhPrivateKey;
    }

    /**
     * ecdhKey always reads keys on CURVE, so keys passed to it must come from this method with
     * secp256r1.
     */
    public static KeyEntity generateKeyPair(String curve) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec(curve));
            KeyPair pair = generator.generateKeyPair();
            ECPoint w = ((ECPublicKey) pair.getPublic()).getW();
            KeyEntity entity = new KeyEntity();
            // Each coordinate is padded to 32 bytes, so the public key has a fixed length whatever
            // its leading zeros.
            entity.ecdhPublicKey = "04" + HexUtil.bytesToHexString(fixed(w.getAffineX())) + HexUtil.bytesToHexString(fixed(w.getAffineY()));
            entity.ecdhPrivateKey = HexUtil.bytesToHexString(fixed(((ECPrivateKey) pair.getPrivate()).getS()));
            return entity;
        } catch (Exception e) {
            throw new IllegalStateException("EC key generation failed", e);
        }
    }

    /** The shared secret of our private key and the other side's public key. */
    public static byte[] ecdhKey(String remotePublicKey, String localPrivateKey) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(CURVE));
            ECParameterSpec spec = parameters.getParameterSpec(ECParameterSpec.class);
            byte[] point = HexUtil.hexStringToBytes(remotePublicKey);
            // A 65-byte key has the 04 prefix to skip; any other length is read as bare X|Y from
            // byte 0.
            int offset = point.length == 2 * SIZE + 1 ? 1 : 0;
            // Signum 1 reads the bytes as unsigned, so a coordinate with its top bit set does not
            // turn negative.
            BigInteger x = new BigInteger(1, Arrays.copyOfRange(point, offset, offset + SIZE));
            BigInteger y = new BigInteger(1, Arrays.copyOfRange(point, offset + SIZE, offset + 2 * SIZE));
            KeyFactory factory = KeyFactory.getInstance("EC");
            PublicKey pub = factory.generatePublic(new ECPublicKeySpec(new ECPoint(x, y), spec));
            PrivateKey priv = factory.generatePrivate(new ECPrivateKeySpec(new BigInteger(1, HexUtil.hexStringToBytes(localPrivateKey)), spec));
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(priv);
            agreement.doPhase(pub, true);
            // JCE ECDH returns the shared point's X coordinate, which is 32 bytes here.
            return agreement.generateSecret();
        } catch (Exception e) {
            throw new IllegalStateException("ECDH failed", e);
        }
    }

    /** HMAC-SHA256 of the data as hex, upper case when asked. */
    public static String hmacSha256(byte[] key, byte[] data, boolean upperCase) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            // The MAC is 32 bytes, so the hex is 64 chars; without upperCase the case is whatever
            // HexUtil gives.
            String hex = HexUtil.bytesToHexString(mac.doFinal(data));
            return upperCase ? hex.toUpperCase() : hex;
        } catch (Exception e) {
            throw new IllegalStateException("HMAC failed", e);
        }
    }

    /**
     * toByteArray is minimal two's complement, so a value with its top bit set comes out as 33
     * bytes with a leading 0, and a small one as fewer than 32. Copying the last n bytes
     * right-aligned handles both: 33 bytes drop the 0 byte, and 31 bytes land at out[1..31] with
     * out[0] = 0.
     */
    private static byte[] fixed(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[SIZE];
        int n = Math.min(raw.length, SIZE);
        System.arraycopy(raw, raw.length - n, out, SIZE - n, n);
        return out;
    }
}
