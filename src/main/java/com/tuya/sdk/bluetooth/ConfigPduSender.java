/*
 * Sends one configuration message and waits for its status. send records the node and the expected
 * status opcode, then writes the sealed access message. onPdu, registered as the sender's
 * listener, opens incoming network PDUs and matches their opcode; a matched status goes to the
 * subclass's onStatus. A write failure or a non-zero status calls fail, which reports the node.
 * expected is the shared state: it is non-null only while a status is awaited, and it is cleared
 * on a match, on failure and on reset.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.util.Arrays;

/**
 * One configuration message to a provisioned node through its proxy (Mesh Profile 4.3): the
 * access message sealed with the node's device key, then the node's status message of the opcode
 * expected. A status other than success, or a failed write, ends the node.
 */
public abstract class ConfigPduSender implements BleSender.PduListener {
    protected final BleSender.Link writer;
    protected final KeyBinder keyBinder;
    protected SigMeshSearchDeviceBean device;
    private byte[] expected;

    protected ConfigPduSender(BleSender.Link writer, KeyBinder keyBinder) {
        this.writer = writer;
        this.keyBinder = keyBinder;
    }

    public BleSender.PduListener getListener() {
        return this;
    }

    protected SigMeshActivatorActions actions() {
        return writer.getSender().getActions();
    }

    /** Sends opcode and parameters, then waits for the status of the opcode given. */
    protected void send(SigMeshSearchDeviceBean device, byte[] opcode, byte[] parameters, byte[] statusOpcode) {
        this.device = device;
        expected = statusOpcode;
        // Captured so that a failure reported for an earlier send does not end a node sent to
        // later.
        final SigMeshSearchDeviceBean sent = device;
        byte[] access = new byte[opcode.length + parameters.length];
        System.arraycopy(opcode, 0, access, 0, opcode.length);
        System.arraycopy(parameters, 0, access, opcode.length, parameters.length);
        // seal returns a list of PDUs, and all of them are handed to this one write.
        writer.write(keyBinder.seal(access), new MeshCallbacks.Callback2() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String code, String error) {
                // Ignored once the status has arrived or fail has run (expected is null), or when
                // a later send has moved on to another device.
                if (expected != null && sent == ConfigPduSender.this.device) {
                    fail(error + " " + code);
                }
            }
        });
    }

    protected void fail(String msg) {
        expected = null;
        writer.getSender().report(device, BleSender.ERROR_CONFIG, msg);
    }

    @Override
    public boolean onPdu(int type, byte[] pdu) {
        // Returning false leaves the PDU to other listeners; only network PDUs can carry the
        // status.
        if (expected == null || type != BleSender.TYPE_NETWORK) {
            return false;
        }
        // A null result means the PDU could not be opened with this binder's key.
        byte[] access = keyBinder.open(pdu);
        if (access == null || access.length < expected.length
                || !Arrays.equals(expected, Arrays.copyOfRange(access, 0, expected.length))) {
            return false;
        }
        // Cleared before onStatus runs, so a repeated status is not handled twice.
        expected = null;
        onStatus(Arrays.copyOfRange(access, access.length > 0 ? opcodeLength(access) : 0, access.length));
        return true;
    }

    /** Opcodes of one byte start 0b0, of two bytes 0b10, of three bytes 0b11. */
    private static int opcodeLength(byte[] access) {
        // Example: 0x80 0x04 is a two-byte opcode, so the parameters start at index 2.
        int first = access[0] & 0xFF;
        return first < 0x80 ? 1 : (first < 0xC0 ? 2 : 3);
    }

    @Override
    public void reset() {
        expected = null;
    }

    /** The parameters of the awaited status. */
    protected abstract void onStatus(byte[] parameters);

    /** Most statuses begin with a status code, 0 for success. */
    protected boolean succeeded(byte[] parameters) {
        if (parameters.length > 0 && parameters[0] == 0) {
            return true;
        }
        // An empty status reports "status -1"; a code of 2 reports "status 2".
        fail("status " + (parameters.length > 0 ? parameters[0] & 0xFF : -1));
        return false;
    }

    /** A 16-bit parameter, little-endian. */
    protected static byte[] le16(int value) {
        // 0x1234 gives {0x34, 0x12}.
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }
}
