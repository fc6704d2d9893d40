/*
 * Computes the confirmation salt and a fresh provisioner random, then sends the provisioner
 * confirmation. The node's reply is stored as the pending result before sendAppKeyBind is called.
 * PendingResultClearer calls confirmation to recompute the node's value the same way.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;
import com.tuya.sdk.sigmesh.util.SecureUtils;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;

/**
 * Provisioning Confirmation: the confirmation salt of the exchange so far (invite, capabilities,
 * start, both public keys), our random and the confirmation; the node's confirmation is kept as
 * the pending result until its random can be checked against it.
 */
public class PendingResultGetter extends ProvisioningPduSender {
    public static final int PDU_CONFIRMATION = 0x05;

    public PendingResultGetter(BleSender.Link writer) {
        super(writer);
    }

    public void send(SigMeshSearchDeviceBean device) {
        UnprovisionedMeshNode node = device.getUnprovisionedMeshNode();
        // The salt inputs must come in this order (invite, capabilities, start, provisioner key,
        // device key), or the node's confirmation will not match.
        node.confirmationSalt = SecureUtils.calculateSalt(concat(node.invite, node.capabilities.getRaw(), node.start,
                node.provisionerPublicKey, node.devicePublicKey));
        node.provisionerRandom = new byte[16];
        // The random is kept on the node because PendingResultClearer later sends this same value.
        new SecureRandom().nextBytes(node.provisionerRandom);
        send(device, Collections.singletonList(pdu(PDU_CONFIRMATION, confirmation(node, node.provisionerRandom))), PDU_CONFIRMATION);
    }

    @Override
    protected void onAnswer(byte[] parameters) {
        if (parameters.length < 16) {
            fail("confirmation too short");
            return;
        }
        actions().setPendingResult(new PendingResult(parameters));
        actions().sendAppKeyBind();
    }

    /** AES-CMAC(ConfirmationKey, random || AuthValue); no OOB: the AuthValue is 16 zeros. */
    public static byte[] confirmation(UnprovisionedMeshNode node, byte[] random) {
        // K1 over the shared secret and the salt with the text "prck" gives the confirmation key;
        // the 16-byte random is followed by 16 zero AuthValue bytes, 32 bytes in all.
        byte[] key = SecureUtils.calculateK1(node.sharedSecret, node.confirmationSalt, "prck".getBytes(StandardCharsets.US_ASCII));
        return SecureUtils.calculateCmac(concat(random, new byte[16]), key);
    }
}
