/*
 * Holds one NetworkKeyBundle across the provisioning run. bind points the binder at the current
 * node and its message key. seal turns an access message into network PDUs from 0x7FFF to that
 * node, and open reverses this for the node's answers. bind must come before seal, and open
 * returns null until it has run. All three are synchronized because they share the bundle and
 * node.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.bean.NetworkKey;
import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * The mesh's keys for a provisioning run (network key, application key; hex) and, once a node
 * is provisioned, its network: configuration messages to the node are sealed with its device key
 * and sent from the provisioner's address, and the node's answers opened.
 */
public class KeyBinder {
    /** The provisioner's own unicast address. */
    public static final int PROVISIONER_ADDRESS = 0x7FFF;
    public static final int DEFAULT_TTL = 5;

    private final byte[] networkKey;
    private NetworkKeyBundle bundle;
    private ProvisionedMeshNode node;
    private byte[] messageKey;

    /** keys: the network key then the application key, hex. */
    public KeyBinder(String[] keys) {
        // Null or empty keys leave the network key null; only keys[0] is read.
        networkKey = keys != null && keys.length > 0 ? HexFormatter.hexToBytes(keys[0]) : null;
    }

    public byte[] getNetworkKey() {
        return networkKey;
    }

    /**
     * Messages go to the node on the network key's network with the IV index given, sealed with
     * the device key given (null: the node's own). The network (and its sequence numbers) is kept
     * for the nodes that follow.
     */
    public synchronized void bind(NetworkKey key, ProvisionedMeshNode node, byte[] ivIndex, byte[] deviceKey) {
        // ByteBuffer reads the IV index big-endian: 00 00 00 01 gives 1.
        int iv = ByteBuffer.wrap(ivIndex).getInt();
        // The bundle is replaced only for a new IV index or network key, so sequence numbers keep
        // counting across nodes of one network.
        if (bundle == null || bundle.ivIndex != iv || !java.util.Arrays.equals(bundle.networkKey, key.getKey())) {
            bundle = new NetworkKeyBundle(key.getKey(), iv, 0);
        }
        this.node = node;
        // A given device key overrides the node's own for every later seal and open.
        this.messageKey = deviceKey == null ? node.getDeviceKey() : deviceKey;
    }

    /** The network PDUs of the access message (opcode then parameters) to the node's primary element. */
    public synchronized List<byte[]> seal(byte[] access) {
        // The source 0x7FFF goes as two bytes; the destination is the node's unicast address.
        return bundle.createDeviceKeyMessages(ByteConverter2.toBigEndianShortBytes(PROVISIONER_ADDRESS), node.getUnicastAddress(),
                messageKey, DEFAULT_TTL, access);
    }

    /** The access PDU of a network PDU from the node; null when it is not one. */
    public synchronized byte[] open(byte[] pdu) {
        if (bundle == null || node == null) {
            return null;
        }
        return bundle.openAccess(bundle.openNetworkPdu(pdu), messageKey);
    }
}
