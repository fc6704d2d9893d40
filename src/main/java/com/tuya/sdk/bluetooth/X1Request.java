/*
 * Builds all frames of one V1-plus command at construction. It takes a number from a process-wide
 * counter, lays out the plain message, seals it and cuts it up, and keeps the result for
 * getPackets. Nothing is recomputed later, so an instance carries one sn and returns the same
 * frames each time. Builder collects the fields, and build() does all the work.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.service.request.XRequest;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One command of the V1 plus (P1 security) protocol: its code, payload and payload length
 * (sequence), sealed with the key of a key slot (security flag) and cut into the frames that
 * V1PlusDataReceiver reassembles on the other side.
 * <p>
 * The plain message is [sn (2)][version (1)][0][code (2)][length (2)][payload], zero-padded to
 * whole AES blocks and encrypted with the key (AES/ECB, or AES/CBC when an iv is given). Frame 0
 * is [index 0 (varint)][message length (varint)][key slot << 4 | version][data], later frames
 * [index (varint)][data]; no frame is longer than CHUNK_SIZE.
 */
public class X1Request extends XRequest {
    public static final int VERSION = 1;
    /**
     * Shared by all requests in the process; nextSn() is its only reader and writer.
     */
    private static int nextSn = 1;

    public final int code;
    public final byte[] input;
    public final int sequence;
    public final byte[] iv;
    public final byte[] key;
    public final int securityFlag;
    private final byte[][] packets;

    private X1Request(Builder builder) {
        super(builder.input, builder.listener);
        code = builder.code;
        input = builder.input == null ? new byte[0] : builder.input;
        sequence = builder.sequence;
        iv = builder.iv;
        key = builder.key;
        securityFlag = builder.securityFlag;
        // The fields are assigned before this line because toPlain reads code, input and sequence.
        // A key AES rejects makes build() throw from here.
        packets = frame(seal(toPlain(nextSn()), key, iv), securityFlag);
    }

    private static synchronized int nextSn() {
        // Keeps the low 16 bits only, so the sn wraps from 0xFFFF to 0 while the int counter keeps
        // running.
        return nextSn++ & 0xFFFF;
    }

    @Override
    public byte[][] getPackets() {
        return packets;
    }

    public byte[] toPlain(int sn) {
        // At most sequence bytes of input go out, and the length field carries the same number.
        // For example, sequence 5 with 8 input bytes sends 5.
        int len = Math.min(sequence, input.length);
        // The header is 8 bytes, and rounding up to a multiple of 16 lets NoPadding AES accept the
        // message: len 5 gives 16 bytes, len 9 gives 32. The tail stays zero, as does byte 3.
        byte[] plain = new byte[(8 + len + 15) / 16 * 16];
        plain[0] = (byte) (sn >> 8);
        plain[1] = (byte) sn;
        plain[2] = VERSION;
        plain[4] = (byte) (code >> 8);
        plain[5] = (byte) code;
        plain[6] = (byte) (len >> 8);
        plain[7] = (byte) len;
        System.arraycopy(input, 0, plain, 8, len);
        return plain;
    }

    /** An empty key can't seal anything: the message goes out as it is. */
    public static byte[] seal(byte[] plain, byte[] key, byte[] iv) {
        if (key == null || key.length == 0) {
            return plain;
        }
        try {
            Cipher cipher;
            // Only a 16-byte iv selects CBC; a null iv or one of any other size uses ECB.
            if (iv != null && iv.length == 16) {
                cipher = Cipher.getInstance("AES/CBC/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            } else {
                cipher = Cipher.getInstance("AES/ECB/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            }
            // With NoPadding the output is as long as the input, a whole number of blocks, so the
            // length in frame 0 is the padded length.
            return cipher.doFinal(plain);
        } catch (Exception e) {
            // Any cipher failure, such as a key size AES does not accept, is rethrown as
            // IllegalArgumentException.
            throw new IllegalArgumentException("cannot seal with this key", e);
        }
    }

    public static byte[][] frame(byte[] message, int securityFlag) {
        java.util.List<byte[]> frames = new java.util.ArrayList<>();
        int pos = 0;
        int index = 0;
        // A do-while loop, so even an empty message yields one frame carrying its header.
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writeVarint(out, index);
            if (index == 0) {
                writeVarint(out, message.length);
                // Only the low four bits of the flag are kept; for example, slot 2 gives 0x21.
                out.write(((securityFlag & 0x0F) << 4) | VERSION);
            }
            // Frame 0 gives up its header bytes from the chunk. For a 32-byte message the header
            // is 3 bytes (index 0, length 32, flag byte), so frame 0 carries CHUNK_SIZE - 3 data
            // bytes. Later frames carry CHUNK_SIZE - 1 while the index stays below 128.
            int n = Math.min(CHUNK_SIZE - out.size(), message.length - pos);
            out.write(message, pos, n);
            pos += n;
            frames.add(out.toByteArray());
            index++;
        } while (pos < message.length);
        return frames.toArray(new byte[0][]);
    }

    private static void writeVarint(ByteArrayOutputStream out, int value) {
        do {
            // Seven bits per byte, lowest group first, with the high bit set while more bytes
            // follow; for example, 300 is written AC 02. The unsigned shift ends the loop even for
            // negative values.
            int b = value & 0x7F;
            value >>>= 7;
            out.write(value != 0 ? b | 0x80 : b);
        } while (value != 0);
    }

    /**
     * Fields left unset stay zero or null: without a key the message goes out unsealed, and
     * without input the payload is empty.
     */
    public static class Builder {
        private int code;
        private byte[] input;
        private int sequence;
        private byte[] iv;
        private byte[] key;
        private int securityFlag;
        private CommandListener listener;

        public Builder withCode(int code) {
            this.code = code;
            return this;
        }

        public Builder withInput(byte[] input) {
            this.input = input;
            return this;
        }

        public Builder withSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }

        public Builder withIv(byte[] iv) {
            this.iv = iv;
            return this;
        }

        public Builder withKey(byte[] key) {
            this.key = key;
            return this;
        }

        public Builder withSecurityFlag(int securityFlag) {
            this.securityFlag = securityFlag;
            return this;
        }

        public Builder withContext(CommandListener listener) {
            this.listener = listener;
            return this;
        }

        public X1Request build() {
            return new X1Request(this);
        }
    }
}
