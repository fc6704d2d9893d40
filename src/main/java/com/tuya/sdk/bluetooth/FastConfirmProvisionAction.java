/*
 * Opcode 0x03, sent as 0xC3, with no parameters; execute sends it as given.
 */
package com.tuya.sdk.bluetooth;

/**
 * Step 3 of a fast batch: asks the addressed nodes whether they took the provisioning data; each
 * that did answers with a FastConfirmProvisionState.
 */
public class FastConfirmProvisionAction extends FastVendorAction {
    public static final int OPCODE = 0x03;

    @Override
    protected int getOpcode() {
        return OPCODE;
    }

    @Override
    protected byte[] getParameters() {
        // Empty parameters: the vendor opcode alone forms the message.
        return new byte[0];
    }
}
