/*
 * Base for SIG model messages sent to one node. A subclass supplies the opcode and the parameters.
 * init stores the session, destination and key bundle, builds the payload through derivePayload,
 * and passes it to the bundle's createMessage together with the source, the TTL and the derived
 * values. derivePayload also sets the derived and secret fields that createMessage reads, so it
 * must run before that call, as init arranges. The transaction counter is static and shared by
 * every message.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.util.SecureUtils;

/**
 * A SIG model access message to one node, built from its opcode and parameters and sealed with the
 * mesh's application key (the light commands of LightSigParser). An acknowledged set, an
 * unacknowledged set, or a get (no parameters) of the same state. The set messages end with a
 * transaction id, one more for each message.
 */
public abstract class SigModelMessage extends BaseSecureSession {
    public static final int DEFAULT_TTL = 5;
    /**
     * Shared by all instances and subclasses. The first message gets 1, and after 255 the counter
     * wraps to 0.
     */
    private static int transactionId;

    /** The phone's own mesh address, the source of the message when init is given none. */
    public final int srcAddress;

    protected SigModelMessage(int srcAddress) {
        this.srcAddress = srcAddress;
    }

    /** The opcode bytes (one or two for SIG models, three for a vendor model). */
    public abstract byte[] getOpCode();

    /** The parameters after the opcode, without the transaction id. */
    public abstract byte[] getParams();

    /** Whether the parameters end with a transaction id (set messages); gets carry none. */
    public boolean hasTransactionId() {
        // Messages with empty parameters are treated as gets and carry no transaction id.
        return getParams().length > 0;
    }

    @Override
    public void init(String sessionId, String meshAddress, NetworkKeyBundle bundle, byte[] publicKey,
                     byte[] randomBytes, MeshCallbacks.Callback2 callback) {
        this.sessionId = sessionId;
        // The destination address string becomes keyBytes, which derivePayload passes to deriveKey
        // and createMessage receives as the destination.
        this.keyBytes = ByteArrayUtils2.toBytes(meshAddress);
        this.bundle = bundle;
        this.callback = callback;
        byte[] payload = derivePayload();
        // A given publicKey is used as the source bytes in place of this phone's address.
        byte[] src = publicKey != null ? publicKey : ShortBytesUtil.shortToBytes(srcAddress);
        result = bundle.createMessage(0, src, randomBytes, keyBytes, secret, derived, adapter, getTtl(), payload);
        finishInit();
    }

    @Override
    public byte[] derivePayload() {
        // Sets derived and secret as side effects; init reads both right after this call returns.
        derived = SecureUtils.deriveKey(keyBytes);
        secret = getOpCode();
        byte[] params = getParams();
        if (!hasTransactionId()) {
            return params;
        }
        byte[] out = new byte[params.length + 1];
        System.arraycopy(params, 0, out, 0, params.length);
        // The transaction id is appended as the last byte: params {0x01} become {0x01, tid}.
        out[params.length] = (byte) nextTransactionId();
        return out;
    }

    private static synchronized int nextTransactionId() {
        // The mask keeps the id in 0..255, so the id after 255 is 0.
        transactionId = (transactionId + 1) & 0xFF;
        return transactionId;
    }

    /** Two bytes, little-endian (the SIG models' byte order). */
    static byte[] le16(int value) {
        // Low byte first: 0x1234 becomes {0x34, 0x12}, and any bits above 16 are dropped.
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    /**
     * Concatenates the parts in order into one new array; a null part throws.
     */
    static byte[] join(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, at, part.length);
            at += part.length;
        }
        return out;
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
