/*
 * Carries the parameters of one mesh message: the network and app key indexes, the TTL, the CTL
 * and the payload, all fixed when the object is built. The init method stores the session state
 * and turns the mesh address into key bytes. It then derives a key from those bytes and asks the
 * bundle to build the message. finishInit runs last, once the result is set.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.util.SecureUtils;

public class SecureSession extends BaseSecureSession {
    public static final int BLOCK_SIZE = 0x00000004;
    public static final String TAG = "o00o0o0O";
    public final int ctl;
    public final int netKeyIndex;
    /**
     * The only field here that is not final, so the payload array can be replaced after
     * construction.
     */
    public byte[] payload;
    public final int ttl;
    public final int appKeyIndex;

    public SecureSession(int netKeyIndex, int appKeyIndex, int ttl, int ctl, byte[] payload) {
        this.netKeyIndex = netKeyIndex;
        this.appKeyIndex = appKeyIndex;
        this.ttl = ttl;
        this.ctl = ctl;
        this.payload = payload;
    }

    @Override
    public void init(String sessionId, String meshAddress, NetworkKeyBundle bundle, byte[] publicKey, byte[] randomBytes, BaseCommand.Callback2 callback) {
        this.sessionId = sessionId;
        // The key bytes must be set before derivePayload runs, because that step derives the key
        // from them.
        keyBytes = ByteArrayUtils2.toBytes(meshAddress);
        this.bundle = bundle;
        this.callback = callback;
        // also refreshes the derived key from keyBytes, which the call below uses
        byte[] payload = derivePayload();
        // The built message is stored in the inherited result field. It uses the app key index and
        // the TTL from the constructor.
        result = bundle.createMessage(
                appKeyIndex,
                publicKey,
                randomBytes,
                keyBytes,
                secret,
                derived,
                adapter, getTtl(), payload);
        finishInit();
    }

    @Override
    public byte[] derivePayload() {
        // Each call computes the derived key again from the current key bytes and returns the
        // constructor payload unchanged.
        derived = SecureUtils.deriveKey(keyBytes);
        return payload;
    }

    @Override
    public int getCtl() {
        return ctl;
    }

    @Override
    public int getTtl() {
        return ttl;
    }

    public final int getAppKeyIndex() {
        return appKeyIndex;
    }

    public int getNetKeyIndex() {
        return netKeyIndex;
    }
}
