/*
 * First provisioning step: send writes the Invite PDU and expects type 0x01 in answer. onAnswer
 * parses the capabilities, stores them on the node and hands them to the activator actions for the
 * next step.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.bean.ProvisioningCapabilities;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.util.Collections;

/** Provisioning Invite (no attention timer); the node's Provisioning Capabilities go on to the start. */
public class DeviceInfoRequestSender extends ProvisioningPduSender {
    public static final int PDU_INVITE = 0x00;
    public static final int PDU_CAPABILITIES = 0x01;

    public DeviceInfoRequestSender(BleSender.Link writer) {
        super(writer);
    }

    public void send(SigMeshSearchDeviceBean device) {
        // The invite's single parameter byte, 0, is stored on the node, so the exact bytes sent
        // stay available to later steps.
        device.getUnprovisionedMeshNode().invite = new byte[]{0x00};
        send(device, Collections.singletonList(pdu(PDU_INVITE, device.getUnprovisionedMeshNode().invite)), PDU_CAPABILITIES);
    }

    @Override
    protected void onAnswer(byte[] parameters) {
        // A Capabilities PDU carries 11 parameter bytes; a shorter answer ends the node.
        if (parameters.length < 11) {
            fail("capabilities too short");
            return;
        }
        ProvisioningCapabilities capabilities = new ProvisioningCapabilities(parameters);
        node().capabilities = capabilities;
        actions().sendCapabilities(capabilities);
    }
}
