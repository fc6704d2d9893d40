/*
 * Holds one v2 command as immutable fields. For a given sn it produces the plain message with its
 * CRC, and then the sealed bytes. The caller supplies the sn on each call, so the same request can
 * be sealed again under another number. Nothing here frames or sends it.
 */
package com.tuya.sdk.bluetooth;

/**
 * One command of the BLE+Wi-Fi device protocol (v2): its code, the device sn it answers (ack sn, 0
 * for a command the phone starts), the payload and its length (flags), the key and the key slot
 * (security flag) it is sealed with, and the listener that hears whether it was written.
 * BleControllerBase numbers, seals and frames it.
 */
public class X2Request {
    public final int ackSn;
    public final int code;
    public final byte[] input;
    public final int flags;
    public final byte[] key;
    public final int securityFlag;
    public final CommandListener listener;

    private X2Request(Builder builder) {
        ackSn = builder.ackSn;
        code = builder.code;
        // A null payload becomes empty, so toPlain never has to check for null.
        input = builder.input == null ? new byte[0] : builder.input;
        flags = builder.flags;
        key = builder.key;
        securityFlag = builder.securityFlag;
        listener = builder.listener;
    }

    /**
     * The plain message with sequence number sn: [sn (4)][ack sn (4)][code (2)][length (2)][payload]
     * [CRC32 of all before (4)], big-endian; length is the flags the command was built with.
     */
    public byte[] toPlain(int sn) {
        byte[] head = ByteUtils.concatBytes(ByteUtils2.intToBytesBigEndian(sn), ByteUtils2.intToBytesBigEndian(ackSn));
        head = ByteUtils.concatBytes(head, ByteUtils2.shortToBytesBigEndian(code));
        head = ByteUtils.concatBytes(head, ByteUtils2.shortToBytesBigEndian(flags));
        // The payload is cut to at most flags bytes. For example, flags 3 with 5 input bytes gives
        // 4+4+2+2+3+4 = 19 bytes in all.
        byte[] body = ByteUtils.concatBytes(head, ByteUtils.copyFrom(input, 0, Math.min(flags, input.length)));
        // The CRC covers the header and payload and is appended after them.
        return ByteUtils.concatBytes(body, ByteUtils2.intToBytesBigEndian(Crc.crc32(body)));
    }

    /** The plain message sealed with the key (AES, see BytesCrypto), ready to be framed. */
    public byte[] seal(int sn) {
        // The plain message is built again from sn on every call; nothing is cached.
        return BytesCrypto.encryptPayload(toPlain(sn), key);
    }

    /**
     * Unset fields stay zero or null, so an ackSn left unset is 0, the value for a command the
     * phone starts.
     */
    public static class Builder {
        private int ackSn;
        private int code;
        private byte[] input;
        private int flags;
        private byte[] key;
        private int securityFlag;
        private CommandListener listener;

        public Builder withAckSn(int ackSn) {
            this.ackSn = ackSn;
            return this;
        }

        public Builder withCode(int code) {
            this.code = code;
            return this;
        }

        public Builder withInput(byte[] input) {
            this.input = input;
            return this;
        }

        public Builder withFlags(int flags) {
            this.flags = flags;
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

        public X2Request build() {
            return new X2Request(this);
        }
    }
}
