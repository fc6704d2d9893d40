/*
 * Subclasses supply the opcode, parameters and reply opcode. send turns them into a PDU sealed
 * with the device key and hands it to MeshSessionManager under the current mesh.
 */
package com.tuya.sdk.bluetooth;

/**
 * A mesh configuration message: opcode, parameters, and the opcode of its status reply. send seals
 * it with the node's device key and sends it through a proxy node.
 */
public abstract class MeshConfigMessage {
    public static final int TTL = 5;

    public abstract byte[] buildParams();

    public abstract int getOpCode();

    public abstract int getResponseOpCode();

    /**
     * Sends the message from src to the node dst (2-byte addresses), sealed with the node's device
     * key and the network key bundle, through the proxy node mac; the callback hears whether it
     * went out (the node's status comes to MeshSessionManager's listeners).
     */
    public void send(String mac, NetworkKeyBundle bundle, byte[] src, byte[] dst, byte[] deviceKey,
                     MeshCallbacks.Callback2 callback) {
        int opcode = getOpCode();
        // The opcode takes as many bytes as its value needs, high byte first. 0x801B gives {0x80,
        // 0x1B}, a value up to 0xFF takes one byte, and a value above 0xFFFF takes three.
        byte[] opcodeBytes = opcode > 0xFFFF ? new byte[]{(byte) (opcode >> 16), (byte) (opcode >> 8), (byte) opcode}
                : opcode > 0xFF ? new byte[]{(byte) (opcode >> 8), (byte) opcode} : new byte[]{(byte) opcode};
        byte[] pdu = bundle == null ? null : bundle.createDeviceKeyMessage(src, dst, deviceKey, opcodeBytes, TTL, buildParams());
        // A missing bundle or a failed build is reported to the callback, and nothing is sent.
        if (pdu == null) {
            callback.onFailure("MESSAGE_CREATE_FAILED", "cannot build the mesh message for " + mac);
            return;
        }
        // The device key is recorded with MeshSessionManager under dst, read as an int, before the
        // message goes out.
        MeshSessionManager.getInstance().putDeviceKey(ByteArrayUtils2.bytesToInt(dst), deviceKey);
        // Sent under the current session's mesh id, not a mesh tied to this message.
        MeshSessionManager.getInstance().send(mac, MeshConfigManager.getInstance().getMeshId(), pdu, callback);
    }
}
