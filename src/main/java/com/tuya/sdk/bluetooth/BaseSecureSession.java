/*
 * Base of secured mesh messages whose outcome goes to a Callback2. A subclass's init fills result
 * from the bundle and the addresses, while derivePayload, getCtl and getTtl give the parts of the
 * message. finishInit reads result, so it only gives a real answer after init has run; called
 * earlier, it fails the callback.
 */
package com.tuya.sdk.bluetooth;

/**
 * A secured SIG mesh message to a node: init takes the node (session id), the application key
 * (hex), the network key bundle, source and destination addresses and the callback, and builds
 * the network PDU (result) with the bundle. derivePayload gives the access payload and refreshes
 * the key's AID (derived); secret holds the access opcode bytes put before the payload (empty when
 * the payload carries its own), adapter the ASZMIC (0: 32-bit transport MIC).
 */
public abstract class BaseSecureSession extends BaseCommand {
    public String sessionId;
    public byte[] keyBytes;
    public NetworkKeyBundle bundle;
    public MeshCallbacks.Callback2 callback;
    /**
     * Starts empty, so nothing goes before the payload unless a subclass sets it.
     */
    public byte[] secret = new byte[0];
    public int derived;
    public int adapter;
    public byte[] result;
    /** The element of the node the message is for (1 = the primary element). */
    public int index = 1;

    public void setIndex(int index) {
        this.index = index;
    }

    public abstract void init(String sessionId, String meshAddress, NetworkKeyBundle bundle, byte[] publicKey,
                              byte[] randomBytes, MeshCallbacks.Callback2 callback);

    public abstract byte[] derivePayload();

    public abstract int getCtl();

    public abstract int getTtl();

    /** A message that could not be built is reported to the callback at once. */
    public void finishInit() {
        // A null result and a zero-length result both count as failures. With a null callback the
        // failure is not reported.
        if ((result == null || result.length == 0) && callback != null) {
            callback.onFailure("MESSAGE_CREATE_FAILED", "cannot build the mesh message for " + sessionId);
        }
    }
}
