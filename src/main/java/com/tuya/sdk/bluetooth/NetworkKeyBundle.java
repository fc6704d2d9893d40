/*
 * Holds the k2-derived NID, encryption key and privacy key of one network key, plus a sequence
 * counter that every sealing call advances. The public methods are synchronized so that two
 * messages never share a SEQ. Outgoing messages go through seal (unsegmented) or
 * createDeviceKeyMessages (segmented). Incoming ones go through openNetworkPdu and then
 * openAccess, or through openNetwork for the raw lower transport PDU. ccm and ccmOpen are the
 * AES-CCM pair used at both layers, built on single-block AES.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.util.SecureUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
    /**
     * The next SEQ to use. Each network PDU takes one, and only its low 24 bits go into the PDU.
     */
    private int sequence;
    private final int nid;
    private final byte[] encryptionKey;
    private final byte[] privacyKey;

    public NetworkKeyBundle(byte[] networkKey, int ivIndex, int sequence) {
        this.networkKey = networkKey;
        this.ivIndex = ivIndex;
        this.sequence = sequence;
        // The salt, T and T1..T3 follow the k2 steps with P = 0x00: T1 from 0x00 0x01, T2 from T1
        // || 0x00 0x02, T3 from T2 || 0x00 0x03.
        byte[] salt = SecureUtils.calculateCmac("smk2".getBytes(StandardCharsets.US_ASCII), new byte[16]);
        byte[] t = SecureUtils.calculateCmac(networkKey, salt);
        byte[] t1 = SecureUtils.calculateCmac(new byte[]{0x00, 0x01}, t);
        byte[] t2 = SecureUtils.calculateCmac(concat(t1, new byte[]{0x00, 0x02}), t);
        byte[] t3 = SecureUtils.calculateCmac(concat(t2, new byte[]{0x00, 0x03}), t);
        // The NID is the low 7 bits of T1's last byte; the encryption key is T2 and the privacy
        // key is T3.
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
        // 0x40 sets AKF, and the low six bits carry the AID; nonce type 0x01 is the application
        // nonce.
        return seal(0x01, 0x40 | (aid & 0x3F), aszmic, src, dst, appKey, opcode, ttl, parameters);
    }

    /**
     * The network PDU of a configuration message from src to dst, sealed with the node's device key
     * (device nonce, AKF 0).
     */
    public synchronized byte[] createDeviceKeyMessage(byte[] src, byte[] dst, byte[] deviceKey, byte[] opcode, int ttl,
                                                      byte[] parameters) {
        // A lower header of 0 means AKF 0 and AID 0; nonce type 0x02 is the device nonce, with
        // SZMIC 0.
        return seal(0x02, 0x00, 0, src, dst, deviceKey, opcode, ttl, parameters);
    }

    private byte[] seal(int nonceType, int lowerHeader, int aszmic, byte[] src, byte[] dst, byte[] key, byte[] opcode,
                        int ttl, byte[] parameters) {
        // A key that is not 16 bytes, or an address that is not 2 bytes, gives null before any
        // sequence number is used.
        if (key == null || key.length != 16 || src == null || src.length != 2 || dst == null || dst.length != 2) {
            return null;
        }
        int seq = sequence++;
        byte[] seqBytes = {(byte) (seq >> 16), (byte) (seq >> 8), (byte) seq};
        byte[] iv = ivBytes();
        byte[] access = concat(opcode == null ? new byte[0] : opcode, parameters == null ? new byte[0] : parameters);
        // A 13-byte nonce: type, ASZMIC in the top bit, SEQ (3 bytes), SRC, DST, IV index (4
        // bytes).
        byte[] upperNonce = concat(concat(new byte[]{(byte) nonceType, (byte) (aszmic << 7)}, seqBytes), concat(concat(src, dst), iv));
        byte[] upper = ccm(key, upperNonce, access);
        byte[] lower = concat(new byte[]{(byte) lowerHeader}, upper);
        byte[] header = concat(concat(new byte[]{(byte) (ttl & 0x7F)}, seqBytes), src);
        // The network nonce: 0x00, the 6 header bytes, two zero bytes, then the IV index, 13 bytes
        // in all.
        byte[] netNonce = concat(concat(new byte[]{0x00}, header), concat(new byte[]{0, 0}, iv));
        byte[] sealed = ccm(encryptionKey, netNonce, concat(dst, lower));
        byte[] pecb = aes(privacyKey, concat(concat(new byte[5], iv), copy(sealed, 0, 7)));
        byte[] obfuscated = new byte[6];
        for (int i = 0; i < 6; i++) {
            obfuscated[i] = (byte) (header[i] ^ pecb[i]);
        }
        // The first byte holds the IV index's low bit (IVI) at the top and the NID below it.
        return concat(concat(new byte[]{(byte) (((ivIndex & 1) << 7) | nid)}, obfuscated), sealed);
    }

    private byte[] ivBytes() {
        return new byte[]{(byte) (ivIndex >> 24), (byte) (ivIndex >> 16), (byte) (ivIndex >> 8), (byte) ivIndex};
    }

    /**
     * The network PDUs of an access message from src to dst sealed with the destination's device
     * key (AKF 0, device nonce, 32-bit MIC): one unsegmented PDU when the access PDU fits in 11
     * bytes, else segments of 12 bytes (SeqZero from the first segment's sequence number).
     */
    public synchronized List<byte[]> createDeviceKeyMessages(byte[] src, byte[] dst, byte[] deviceKey, int ttl, byte[] access) {
        List<byte[]> pdus = new ArrayList<>();
        // 11 bytes plus the 4-byte MIC is the 15 bytes an unsegmented access message can carry.
        if (access.length <= 11) {
            pdus.add(createDeviceKeyMessage(src, dst, deviceKey, null, ttl, access));
            return pdus;
        }
        // SeqAuth is the SEQ the first segment will use, because the loop below takes sequence
        // numbers from here on; the upper PDU is sealed once, with it.
        int seqAuth = sequence;
        byte[] nonce = concat(concat(new byte[]{0x02, 0x00, (byte) (seqAuth >> 16), (byte) (seqAuth >> 8), (byte) seqAuth},
                concat(src, dst)), ivBytes());
        byte[] upper = ccm(deviceKey, nonce, access);
        // Example: a 20-byte access PDU seals to 24 bytes, so SegN = 23 / 12 = 1, and two segments
        // of 12 bytes go out.
        int segN = (upper.length - 1) / 12;
        int seqZero = seqAuth & 0x1FFF;
        for (int segO = 0; segO <= segN; segO++) {
            // 0x80 sets SEG with AKF 0 and AID 0. Bytes 1..3 then hold SZMIC 0, the 13-bit
            // SeqZero, the 5-bit SegO and SegN.
            byte[] header = {(byte) 0x80, (byte) (seqZero >> 6), (byte) (((seqZero & 0x3F) << 2) | (segO >> 3)),
                    (byte) (((segO & 0x07) << 5) | segN)};
            // The last segment may be shorter than 12 bytes.
            byte[] lower = concat(header, copy(upper, segO * 12, Math.min(12, upper.length - segO * 12)));
            int seq = sequence++;
            byte[] h = {(byte) (ttl & 0x7F), (byte) (seq >> 16), (byte) (seq >> 8), (byte) seq, src[0], src[1]};
            byte[] sealed = ccm(encryptionKey, concat(concat(new byte[]{0x00}, h), concat(new byte[]{0, 0}, ivBytes())), concat(dst, lower));
            byte[] pecb = aes(privacyKey, concat(concat(new byte[5], ivBytes()), copy(sealed, 0, 7)));
            for (int i = 0; i < 6; i++) {
                h[i] ^= pecb[i];
            }
            pdus.add(concat(concat(new byte[]{(byte) (((ivIndex & 1) << 7) | nid)}, h), sealed));
        }
        return pdus;
    }

    /**
     * Opens an access-message network PDU of this network, segmented or not: CTL/TTL, SEQ (3),
     * SRC (2), DST (2) and the lower transport PDU; null when it is of another network or fails its check.
     */
    public synchronized byte[] openNetwork(byte[] pdu) {
        // 14 bytes is the least a PDU can hold: IVI/NID, 6 header bytes, DST, one lower transport
        // byte and the 4-byte NetMIC. A different NID means another network key.
        if (pdu == null || pdu.length < 14 || (pdu[0] & 0x7F) != nid) {
            return null;
        }
        byte[] sealed = copy(pdu, 7, pdu.length - 7);
        byte[] pecb = aes(privacyKey, concat(concat(new byte[5], ivBytes()), copy(sealed, 0, 7)));
        byte[] header = new byte[6];
        for (int i = 0; i < 6; i++) {
            header[i] = (byte) (pdu[1 + i] ^ pecb[i]);
        }
        // A set CTL bit marks a control message, which is not opened.
        if ((header[0] & 0x80) != 0) {
            return null;
        }
        byte[] open = ccmOpen(encryptionKey, concat(concat(new byte[]{0x00}, header), concat(new byte[]{0, 0}, ivBytes())), sealed);
        return open == null ? null : concat(header, open);
    }

    /**
     * An unsegmented access message of this network (the reverse of createMessage and
     * createDeviceKeyMessage): {src, dst (2 bytes each), AKF (1 byte), upper transport PDU}, or null
     * when the PDU is of another network, fails its check, or is a control or segmented message.
     * The upper transport PDU is opened with openAccess.
     */
    public synchronized byte[][] openNetworkPdu(byte[] pdu) {
        if (pdu == null || pdu.length < 14 || (pdu[0] & 0x7F) != nid) {
            return null;
        }
        byte[] iv = ivBytes();
        byte[] sealed = copy(pdu, 7, pdu.length - 7);
        byte[] pecb = aes(privacyKey, concat(concat(new byte[5], iv), copy(sealed, 0, 7)));
        byte[] header = new byte[6];
        for (int i = 0; i < 6; i++) {
            header[i] = (byte) (pdu[1 + i] ^ pecb[i]);
        }
        if ((header[0] & 0x80) != 0) {
            return null;
        }
        byte[] netNonce = concat(concat(new byte[]{0x00}, header), concat(new byte[]{0, 0}, iv));
        byte[] open = ccmOpen(encryptionKey, netNonce, sealed);
        // open[2] is the lower transport header after the 2-byte DST; a set SEG bit marks a
        // segment, which is not joined here.
        if (open == null || open.length < 3 || (open[2] & 0x80) != 0) {
            return null;
        }
        byte[] src = copy(header, 4, 2);
        byte[] dst = copy(open, 0, 2);
        byte[] seq = copy(header, 1, 3);
        // Index 2 holds AKF (bit 6 of that header), and index 4 holds SEQ, which openAccess needs
        // for the nonce.
        return new byte[][]{src, dst, new byte[]{(byte) ((open[2] >> 6) & 1)}, copy(open, 3, open.length - 3), seq};
    }

    /**
     * The access payload (opcode and parameters) of an upper transport PDU that openNetworkPdu
     * gave, with the application key (AKF 1) or the source's device key (AKF 0); null when the key
     * does not open it.
     */
    public byte[] openAccess(byte[][] message, byte[] key) {
        if (message == null || key == null || key.length != 16) {
            return null;
        }
        // Rebuilds the nonce the way seal made it: application or device type from AKF, ASZMIC 0,
        // SEQ, SRC, DST and the IV index.
        int nonceType = message[2][0] == 1 ? 0x01 : 0x02;
        byte[] nonce = concat(concat(new byte[]{(byte) nonceType, 0}, message[4]), concat(concat(message[0], message[1]), ivBytes()));
        return ccmOpen(key, nonce, message[3]);
    }

    /** Opens AES-CCM data sealed by ccm (its last 4 bytes the MIC); null when the MIC does not match. */
    static byte[] ccmOpen(byte[] key, byte[] nonce, byte[] sealed) {
        // Anything shorter than a MIC cannot be opened.
        if (sealed.length < 4) {
            return null;
        }
        int length = sealed.length - 4;
        byte[] data = new byte[length];
        // Decrypts with counter blocks from 1 on, the same blocks ccm encrypted with.
        for (int i = 0, counter = 1; i < length; i += 16, counter++) {
            byte[] s = aes(key, counterBlock(nonce, counter));
            for (int j = 0; j < 16 && i + j < length; j++) {
                data[i + j] = (byte) (sealed[i + j] ^ s[j]);
            }
        }
        // Checks the MIC by sealing the recovered data again and comparing the last 4 bytes.
        byte[] check = ccm(key, nonce, data);
        for (int j = 0; j < 4; j++) {
            if (check[length + j] != sealed[length + j]) {
                return null;
            }
        }
        return data;
    }

    /** AES-CCM with a 13-byte nonce, no associated data and a 4-byte MIC: the sealed data then the MIC. */
    static byte[] ccm(byte[] key, byte[] nonce, byte[] data) {
        // B0 flags 0x09 mean no associated data, M' = 1 for a 4-byte MIC and L' = 1 for a 2-byte
        // length; with the 13-byte nonce and the 2-byte length this fills one 16-byte block.
        byte[] b = concat(concat(new byte[]{0x09}, nonce), new byte[]{(byte) (data.length >> 8), (byte) data.length});
        byte[] mac = aes(key, b);
        // A CBC-MAC over the data in 16-byte blocks; a short last block leaves the remaining mac
        // bytes unchanged, which is the same as padding it with zeros.
        for (int i = 0; i < data.length; i += 16) {
            for (int j = 0; j < 16 && i + j < data.length; j++) {
                mac[j] ^= data[i + j];
            }
            mac = aes(key, mac);
        }
        byte[] out = new byte[data.length + 4];
        // Data counter blocks start at 1, because counter 0 is kept for masking the MIC.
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
        // Flags 0x01 (L' = 1), the nonce, then the counter in two bytes.
        return concat(concat(new byte[]{0x01}, nonce), new byte[]{(byte) (counter >> 8), (byte) counter});
    }

    private static byte[] aes(byte[] key, byte[] block) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(block);
        } catch (Exception e) {
            // A key of invalid length, or a block that is not 16 bytes, surfaces here as an
            // unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] copy(byte[] data, int from, int length) {
        byte[] out = new byte[length];
        // When the source has fewer bytes than asked for, the rest stays zero, so a short input
        // yields a zero-padded copy.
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
