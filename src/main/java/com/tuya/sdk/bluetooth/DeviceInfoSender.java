/*
 * Last provisioning step: send derives the session key and nonce from the shared secret and the
 * provisioning salt, encrypts the 25 data bytes and writes them, expecting Provisioning Complete.
 * onAnswer derives the device key from the same secret and salt, builds the provisioned node and
 * reports it. Both methods read the node's shared secret, confirmation salt and both randoms, so
 * earlier steps must have set them.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;
import com.tuya.sdk.sigmesh.util.SecureUtils;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

/**
 * Provisioning Data: the network key, key index, flags, IV index and unicast address, sealed with
 * the session key (AES-CCM, 64-bit MIC); at Provisioning Complete the node is provisioned and has
 * the device key both sides derive.
 */
public class DeviceInfoSender extends ProvisioningPduSender {
    public static final int PDU_DATA = 0x07;
    public static final int PDU_COMPLETE = 0x08;

    public DeviceInfoSender(BleSender.Link writer) {
        super(writer);
    }

    public void send(SigMeshSearchDeviceBean device) {
        UnprovisionedMeshNode node = device.getUnprovisionedMeshNode();
        // A missing network key, one not 16 bytes long, or a missing unicast address ends the node
        // before anything is written. The device is recorded before fail runs, because no send
        // takes place.
        if (node.networkKey == null || node.networkKey.length != 16 || node.getUnicastAddress() == null) {
            this.device = device;
            fail("no network key or address");
            return;
        }
        byte[] salt = provisioningSalt(node);
        byte[] sessionKey = SecureUtils.calculateK1(node.sharedSecret, salt, "prsk".getBytes(StandardCharsets.US_ASCII));
        // k1 yields 16 bytes, and bytes 3 to 15 form the 13-byte CCM nonce.
        byte[] nonce = Arrays.copyOfRange(SecureUtils.calculateK1(node.sharedSecret, salt, "prsn".getBytes(StandardCharsets.US_ASCII)), 3, 16);
        // The 25 bytes are filled by 16 key bytes, 2 key index bytes, 1 flags byte (always 0
        // here), 4 IV index bytes and 2 address bytes, all big-endian. The address must be 2
        // bytes, or the buffer overflows.
        byte[] data = ByteBuffer.allocate(25).put(node.networkKey).putShort((short) node.keyIndex).put((byte) 0)
                .putInt(node.ivIndex).put(node.getUnicastAddress()).array();
        // The 8-byte MIC makes the sealed data 33 bytes long.
        send(device, Collections.singletonList(pdu(PDU_DATA, SecureUtils.encryptCcm(sessionKey, nonce, data, 8))), PDU_COMPLETE);
    }

    @Override
    protected void onAnswer(byte[] parameters) {
        UnprovisionedMeshNode node = node();
        byte[] deviceKey = SecureUtils.calculateK1(node.sharedSecret, provisioningSalt(node), "prdk".getBytes(StandardCharsets.US_ASCII));
        UUID id = node.getDeviceUuid();
        // The device UUID is written back as 16 bytes, most significant half first.
        byte[] uuid = ByteBuffer.allocate(16).putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()).array();
        device.setProvisionedMeshNode(new ProvisionedMeshNode(device.getMacAdress(), uuid, node.getUnicastAddress(),
                node.capabilities.getNumberOfElements(), deviceKey, node.networkKey));
        writer.getSender().onProvisioned(device);
    }

    /** s1(ConfirmationSalt || RandomProvisioner || RandomDevice). */
    private static byte[] provisioningSalt(UnprovisionedMeshNode node) {
        return SecureUtils.calculateSalt(concat(node.confirmationSalt, node.provisionerRandom, node.deviceRandom));
    }
}
