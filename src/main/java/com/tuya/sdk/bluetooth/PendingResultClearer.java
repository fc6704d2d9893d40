/*
 * Sends the provisioner random stored on the node. When the node's random comes back, it
 * recomputes the node's confirmation and compares it with the pending one; a match goes on to
 * sendGattConfig.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.util.Arrays;
import java.util.Collections;

/**
 * Provisioning Random: our random goes out; the node's random must give the confirmation it sent
 * (the pending result, cleared here), else the node is refused.
 */
public class PendingResultClearer extends ProvisioningPduSender {
    public static final int PDU_RANDOM = 0x06;

    public PendingResultClearer(BleSender.Link writer) {
        super(writer);
    }

    public void send(SigMeshSearchDeviceBean device) {
        send(device, Collections.singletonList(pdu(PDU_RANDOM, device.getUnprovisionedMeshNode().provisionerRandom)), PDU_RANDOM);
    }

    @Override
    protected void onAnswer(byte[] parameters) {
        PendingResult pending = actions().getResult();
        // The pending result is cleared before any check, so it is used at most once, even when
        // this answer fails.
        actions().clearResult();
        if (parameters.length < 16 || pending == null) {
            fail("random without confirmation");
            return;
        }
        // Only the first 16 bytes are kept as the device random.
        node().deviceRandom = Arrays.copyOf(parameters, 16);
        if (!Arrays.equals(pending.getConfirmation(), PendingResultGetter.confirmation(node(), node().deviceRandom))) {
            // A mismatch reports ERROR_CONFIRMATION rather than the ERROR_PROVISION that fail
            // gives.
            writer.getSender().report(device, BleSender.ERROR_CONFIRMATION, "confirmation failed");
            return;
        }
        actions().sendGattConfig();
    }
}
