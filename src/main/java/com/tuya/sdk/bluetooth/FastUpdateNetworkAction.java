/*
 * Opcode 0x04, sent as 0xC4, with no parameters; the last of the four batch actions.
 */
package com.tuya.sdk.bluetooth;

/**
 * Step 4 of a fast batch: has the addressed nodes leave the batch and work with the provisioning
 * data in the mesh.
 */
public class FastUpdateNetworkAction extends FastVendorAction {
    public static final int OPCODE = 0x04;

    @Override
    protected int getOpcode() {
        return OPCODE;
    }

    @Override
    protected byte[] getParameters() {
        // No parameters, as in the confirm step.
        return new byte[0];
    }
}
