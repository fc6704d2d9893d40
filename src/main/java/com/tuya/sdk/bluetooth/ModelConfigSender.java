/*
 * Send checks the node's algorithms, stores a Provisioning Start and a fresh P-256 key pair on the
 * node's UnprovisionedMeshNode, and sends Start together with the provisioner's public key.
 * onAnswer reads the node's public key from the answer, derives the shared secret with
 * sharedSecret, then calls fetchNodeId. The node object carries this state from send to onAnswer,
 * so send must run first.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.bean.ProvisioningCapabilities;
import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

/**
 * Provisioning Start (FIPS P-256, no OOB public key, no OOB authentication) and the provisioner's
 * public key; the node's public key gives the ECDH secret, then the node id is fetched.
 */
public class ModelConfigSender extends ProvisioningPduSender {
    public static final int PDU_START = 0x02;
    public static final int PDU_PUBLIC_KEY = 0x03;

    public ModelConfigSender(BleSender.Link writer) {
        super(writer);
    }

    public void send(SigMeshSearchDeviceBean device, ProvisioningCapabilities capabilities) {
        this.device = device;
        // Only FIPS P-256 is used; a node that does not advertise it fails before any key is
        // generated.
        if ((capabilities.getAlgorithms() & ProvisioningCapabilities.ALGORITHM_FIPS_P256) == 0) {
            fail("algorithm not supported " + capabilities.getAlgorithms());
            return;
        }
        UnprovisionedMeshNode node = device.getUnprovisionedMeshNode();
        // All five Start fields are 0: algorithm FIPS P-256, no OOB public key, no OOB
        // authentication, action 0 and size 0.
        node.start = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00};
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            node.provisionerKeyPair = generator.generateKeyPair();
        } catch (Exception e) {
            fail("key pair " + e.getMessage());
            return;
        }
        ECPoint w = ((ECPublicKey) node.provisionerKeyPair.getPublic()).getW();
        // The public key as X || Y, 32 big-endian bytes each, 64 bytes in all.
        node.provisionerPublicKey = concat(unsigned32(w.getAffineX()), unsigned32(w.getAffineY()));
        send(device, Arrays.asList(pdu(PDU_START, node.start), pdu(PDU_PUBLIC_KEY, node.provisionerPublicKey)), PDU_PUBLIC_KEY);
    }

    @Override
    protected void onAnswer(byte[] parameters) {
        UnprovisionedMeshNode node = node();
        // Only the first 64 bytes are kept; extra bytes in a longer answer are ignored.
        if (parameters.length < 64) {
            fail("public key too short");
            return;
        }
        node.devicePublicKey = Arrays.copyOf(parameters, 64);
        node.sharedSecret = sharedSecret(node.provisionerKeyPair, node.devicePublicKey);
        if (node.sharedSecret == null) {
            fail("invalid public key");
            return;
        }
        actions().fetchNodeId();
    }

    /** The ECDH secret (x coordinate) of our private key and the peer's public key X || Y; null when the key is not on the curve. */
    public static byte[] sharedSecret(KeyPair own, byte[] peerPublicKey) {
        try {
            // Both halves are read as unsigned, and the point is placed on the curve of our own
            // key. Any failure to build the key or agree gives null, which onAnswer reports as an
            // invalid key.
            ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(peerPublicKey, 0, 32)),
                    new BigInteger(1, Arrays.copyOfRange(peerPublicKey, 32, 64)));
            PublicKey peer = KeyFactory.getInstance("EC").generatePublic(
                    new ECPublicKeySpec(point, ((ECPublicKey) own.getPublic()).getParams()));
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(own.getPrivate());
            agreement.doPhase(peer, true);
            return agreement.generateSecret();
        } catch (Exception e) {
            return null;
        }
    }

    /** A coordinate as 32 bytes, big-endian. */
    public static byte[] unsigned32(BigInteger value) {
        // toByteArray may give 33 bytes (a leading 0 sign byte when the top bit is set) or fewer
        // than 32 for a small value. The last (up to 32) bytes are placed right-aligned, so a
        // 33-byte value loses its first byte and a 31-byte value gets one zero byte in front.
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int length = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - length, out, 32 - length, length);
        return out;
    }
}
