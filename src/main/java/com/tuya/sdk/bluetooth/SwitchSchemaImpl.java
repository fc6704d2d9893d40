/*
 * Builds one Generic OnOff message for a mesh session. setOnOff chooses Get or Set, so it must
 * come before init, which calls derivePayload. init then turns the element address into the
 * destination and asks the key bundle to build the sealed message in result before finishInit.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.util.SecureUtils;

/**
 * Generic OnOff to one element of a node (index 1 = the primary element): Set Unacknowledged
 * (0x8203: the state and a transaction id) when a state is given, else Get (0x8201).
 */
public class SwitchSchemaImpl extends BaseSecureSession {
    public static final byte[] OPCODE_GET = {(byte) 0x82, 0x01};
    public static final byte[] OPCODE_SET_UNACKNOWLEDGED = {(byte) 0x82, 0x03};
    public static final int DEFAULT_TTL = 5;
    /**
     * Shared by every instance and kept in 0..255, so successive Set messages from any switch
     * carry changing ids.
     */
    private static int transactionId;

    private Boolean onOff;

    public void setOnOff(Boolean onOff) {
        this.onOff = onOff;
    }

    @Override
    public void init(String sessionId, String meshAddress, NetworkKeyBundle bundle, byte[] publicKey,
                     byte[] randomBytes, MeshCallbacks.Callback2 callback) {
        this.sessionId = sessionId;
        this.keyBytes = ByteArrayUtils2.toBytes(meshAddress);
        this.bundle = bundle;
        this.callback = callback;
        byte[] payload = derivePayload();
        byte[] dst = randomBytes;
        if (randomBytes != null && randomBytes.length == 2) {
            // The destination is the two big-endian bytes read as a base address plus index - 1.
            // For example, 0x0010 with index 2 gives 0x0011. Arrays of any other length are passed
            // on unchanged.
            int element = (((randomBytes[0] & 0xFF) << 8) | (randomBytes[1] & 0xFF)) + index - 1;
            dst = new byte[]{(byte) (element >> 8), (byte) element};
        }
        result = bundle.createMessage(0, publicKey, dst, keyBytes, secret, derived, adapter, getTtl(), payload);
        finishInit();
    }

    @Override
    public byte[] derivePayload() {
        derived = SecureUtils.deriveKey(keyBytes);
        if (onOff == null) {
            secret = OPCODE_GET;
            return new byte[0];
        }
        secret = OPCODE_SET_UNACKNOWLEDGED;
        // Byte 0 is 1 for on and 0 for off; byte 1 is the transaction id.
        return new byte[]{(byte) (onOff ? 1 : 0), (byte) nextTransactionId()};
    }

    private static synchronized int nextTransactionId() {
        // After 255 the id wraps to 0, and the first id handed out is 1.
        transactionId = (transactionId + 1) & 0xFF;
        return transactionId;
    }

    @Override
    public int getCtl() {
        return 0;
    }

    @Override
    public int getTtl() {
        return DEFAULT_TTL;
    }
}
