package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.util.SecureUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A SIG mesh network key with the IV index and this node's sequence number: builds the network
 * PDU of an access message (Mesh Profile 3.8): the access PDU sealed with the application key
 * (AES-CCM, application nonce, 32-bit MIC), an unsegmented lower transport header (AKF, AID),
 * then DST and transport PDU sealed with the network's encryption key (network nonce) and the
 * header obfuscated with its privacy key (keys from k2 with P = 0).
 */
public class NetworkKeyBundle {
    public final byte[] networkKey;
    public final int ivIndex;
    private int sequence;
    private final int nid;
    private final byte[] encryptionKey;
    private final byte[] privacyKey;

    public NetworkKeyBundle(byte[] networkKey, int ivIndex, int sequence) {
        this.networkKey = networkKey;
        this.ivIndex = ivIndex;
        this.sequence = sequence;
        byte[] salt = SecureUtils.calculateCmac("smk2".getBytes(StandardCharsets.US_ASCII), new byte[16]);
        byte[] t = SecureUtils.calculateCmac(networkKey, salt);
        byte[] t1 = SecureUtils.calculateCmac(new byte[]{0x00, 0x01}, t);
        byte[] t2 = SecureUtils.calculateCmac(concat(t1, new byte[]{0x00, 0x02}), t);
        byte[] t3 = SecureUtils.calculateCmac(concat(t2, new byte[]{0x00, 0x03}), t);
        nid = t1[15] & 0x7F;
        encryptionKey = t2;
        privacyKey = t3;
    }

    /**
     * The network PDU of an access message from src to dst (2 bytes each, big-endian), sealed with
     * the application key whose AID is given; opcode bytes go before the parameters.
     */
    public synchronized byte[] createMessage(int appKeyIndex, byte[] src, byte[] dst, byte[] appKey, byte[] opcode,
                                             int aid, int aszmic, int ttl, byte[] parameters) {
        if (appKey == null || appKey.length != 16 || src == null || src.length != 2 || dst == null || dst.length != 2) {
            return null;
        }
        int seq = sequence++;
        byte[] seqBytes = {(byte) (seq >> 16), (byte) (seq >> 8), (byte) seq};
        byte[] iv = {(byte) (ivIndex >> 24), (byte) (ivIndex >> 16), (byte) (ivIndex >> 8), (byte) ivIndex};
        byte[] access = concat(opcode == null ? new byte[0] : opcode, parameters == null ? new byte[0] : parameters);
        byte[] appNonce = concat(concat(new byte[]{0x01, (byte) (aszmic << 7)}, seqBytes), concat(concat(src, dst), iv));
        byte[] upper = ccm(appKey, appNonce, access);
        byte[] lower = concat(new byte[]{(byte) (0x40 | (aid & 0x3F))}, upper);
        byte[] header = concat(concat(new byte[]{(byte) (ttl & 0x7F)}, seqBytes), src);
        byte[] netNonce = concat(concat(new byte[]{0x00}, header), concat(new byte[]{0, 0}, iv));
        byte[] sealed = ccm(encryptionKey, netNonce, concat(dst, lower));
        byte[] pecb = aes(privacyKey, concat(concat(new byte[5], iv), copy(sealed, 0, 7)));
        byte[] obfuscated = new byte[6];
        for (int i = 0; i < 6; i++) {
            obfuscated[i] = (byte) (header[i] ^ pecb[i]);
        }
        return concat(concat(new byte[]{(byte) (((ivIndex & 1) << 7) | nid)}, obfuscated), sealed);
    }

    /** AES-CCM with a 13-byte nonce, no associated data and a 4-byte MIC: the sealed data then the MIC. */
    static byte[] ccm(byte[] key, byte[] nonce, byte[] data) {
        byte[] b = concat(concat(new byte[]{0x09}, nonce), new byte[]{(byte) (data.length >> 8), (byte) data.length});
        byte[] mac = aes(key, b);
        for (int i = 0; i < data.length; i += 16) {
            for (int j = 0; j < 16 && i + j < data.length; j++) {
                mac[j] ^= data[i + j];
            }
            mac = aes(key, mac);
        }
        byte[] out = new byte[data.length + 4];
        for (int i = 0, counter = 1; i < data.length; i += 16, counter++) {
            byte[] s = aes(key, counterBlock(nonce, counter));
            for (int j = 0; j < 16 && i + j < data.length; j++) {
                out[i + j] = (byte) (data[i + j] ^ s[j]);
            }
        }
        byte[] s0 = aes(key, counterBlock(nonce, 0));
        for (int j = 0; j < 4; j++) {
            out[data.length + j] = (byte) (mac[j] ^ s0[j]);
        }
        return out;
    }

    private static byte[] counterBlock(byte[] nonce, int counter) {
        return concat(concat(new byte[]{0x01}, nonce), new byte[]{(byte) (counter >> 8), (byte) counter});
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

    private static byte[] copy(byte[] data, int from, int length) {
        byte[] out = new byte[length];
        System.arraycopy(data, from, out, 0, Math.min(length, data.length - from));
        return out;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
