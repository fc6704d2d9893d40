/*
 * A step calls send with its PDUs and the answer type it waits for. BleSender offers incoming PDUs
 * to onPdu, which claims only provisioning PDUs of that type or Provisioning Failed, and passes
 * the answer's parameters to onAnswer. The expected type is the step's only waiting state: fail,
 * reset and a matched answer all clear it.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.util.Arrays;
import java.util.List;

/**
 * One step of the provisioning protocol (Mesh Profile 5.4): sends its provisioning PDUs and waits
 * for the node's answer of the type it expects. A Provisioning Failed PDU, or a failed write,
 * ends the node.
 */
public abstract class ProvisioningPduSender implements BleSender.PduListener {
    public static final int PDU_FAILED = 0x09;

    protected final BleSender.Link writer;
    protected SigMeshSearchDeviceBean device;
    /**
     * Holds -1 while not waiting; otherwise it is the PDU type of the answer this step awaits.
     */
    private int expected = -1;

    protected ProvisioningPduSender(BleSender.Link writer) {
        this.writer = writer;
    }

    public BleSender.PduListener getListener() {
        return this;
    }

    protected SigMeshActivatorActions actions() {
        return writer.getSender().getActions();
    }

    protected UnprovisionedMeshNode node() {
        return device.getUnprovisionedMeshNode();
    }

    /** Writes the PDUs and then waits for the answer of the type given. */
    protected void send(SigMeshSearchDeviceBean device, List<byte[]> pdus, int answerType) {
        this.device = device;
        expected = answerType;
        // The device of this write, kept so that a failure arriving after a later send for another
        // device is ignored.
        final SigMeshSearchDeviceBean sent = device;
        writer.write(pdus, new MeshCallbacks.Callback2() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String code, String error) {
                // Fails only while still waiting; a write failure after the answer has come, or
                // after reset, is dropped.
                if (expected >= 0 && sent == ProvisioningPduSender.this.device) {
                    fail(error + " " + code);
                }
            }
        });
    }

    protected void fail(String msg) {
        expected = -1;
        writer.getSender().report(device, BleSender.ERROR_PROVISION, msg);
    }

    @Override
    public boolean onPdu(int type, byte[] pdu) {
        if (expected < 0 || type != BleSender.TYPE_PROVISIONING || pdu.length == 0) {
            // Returning false leaves the PDU for other listeners; an empty PDU is refused before
            // pdu[0] is read.
            return false;
        }
        // The type is the low six bits of the first byte; for example, 0x45 gives 0x05.
        int pduType = pdu[0] & 0x3F;
        if (pduType == PDU_FAILED) {
            // A Failed PDU ends the step whatever type was awaited; its error byte, or -1 when
            // there is none, goes into the message.
            fail("provisioning failed, error " + (pdu.length > 1 ? pdu[1] & 0xFF : -1));
            return true;
        }
        if (pduType != expected) {
            return false;
        }
        // The type is cleared before onAnswer, so a repeated answer is not handled twice.
        expected = -1;
        onAnswer(Arrays.copyOfRange(pdu, 1, pdu.length));
        return true;
    }

    @Override
    public void reset() {
        expected = -1;
    }

    /** The parameters of the awaited PDU. */
    protected abstract void onAnswer(byte[] parameters);

    protected static byte[] pdu(int type, byte[] parameters) {
        // One type byte followed by the parameters; for example, a 16-byte random becomes 17
        // bytes.
        byte[] out = new byte[parameters.length + 1];
        out[0] = (byte) type;
        System.arraycopy(parameters, 0, out, 1, parameters.length);
        return out;
    }

    protected static byte[] concat(byte[]... parts) {
        int length = 0;
        // A null part throws NullPointerException here.
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, offset, part.length);
            offset += part.length;
        }
        return out;
    }
}
