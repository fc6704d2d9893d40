/*
 * Builds a request's frames entirely in its constructor: the builder's values go into an
 * X2Request, which is sealed with the next number of a process-wide counter, and the sealed bytes
 * are cut into frames. getPackets only returns those stored frames, so nothing is encoded again
 * when the request is sent.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.service.request.XRequest;

/**
 * A command of the P4 security protocol, written as the v2 device protocol's message (X2Request:
 * [sn][ack sn][code][length][payload][CRC32], sealed with the key of its key slot) and cut into
 * frames of the session's packet size. setSn names the device message a reply answers (its ack
 * sn); the message's own sn is counted here.
 */
public class BleRequest extends XRequest {
    /**
     * Static, so every request built in the process draws from one shared sequence, whichever
     * device or session it is for.
     */
    private static final SequenceCounter2 SEQUENCE = new SequenceCounter2();

    private final byte[][] packets;

    private BleRequest(Builder builder) {
        super(null, builder.callback);
        // The builder's sn becomes the ack sn, and the value given to setLength is passed on as
        // the message flags.
        X2Request message = new X2Request.Builder().withAckSn(builder.sn).withCode(builder.code)
                .withInput(builder.data).withFlags(builder.length).withKey(builder.key)
                .withSecurityFlag(builder.securityFlag).build();
        // Each request takes the next counter value once, at construction; building a request and
        // never sending it still advances the sequence.
        byte[] sealed = message.seal(SEQUENCE.next());
        // The whole sealed buffer is split in one call; the security flag and the builder's packet
        // size go with it to decide how the frames are cut.
        packets = FrameSplitter.splitFrames(builder.securityFlag, sealed, sealed.length, builder.packetSize);
    }

    @Override
    public byte[][] getPackets() {
        return packets;
    }

    /**
     * Every setter stores its value and returns the builder; anything not set stays at its Java
     * default (0 or null) and is passed on as such.
     */
    public static class Builder {
        private int sn;
        private int code;
        private byte[] data;
        private int packetSize;
        private int length;
        private byte[] key;
        private byte[] authKey;
        private int securityFlag;
        private CommandListener callback;

        public Builder setSn(int sn) {
            this.sn = sn;
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setPacketSize(int packetSize) {
            this.packetSize = packetSize;
            return this;
        }

        public Builder setLength(int length) {
            this.length = length;
            return this;
        }

        public Builder setKey(byte[] key) {
            this.key = key;
            return this;
        }

        /** The device's auth key; the v2 message has no field for it, the key seals the message. */
        public Builder setAuthKey(byte[] authKey) {
            this.authKey = authKey;
            return this;
        }

        public Builder setSecurityFlag(int securityFlag) {
            this.securityFlag = securityFlag;
            return this;
        }

        public Builder setCallback(CommandListener callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call makes a new request and so draws a new sequence number, even from the same
         * builder.
         */
        public XRequest build() {
            return new BleRequest(this);
        }
    }
}
