/*
 * Pairs an opcode with its parameters. Both arrays are stored and returned as the same references,
 * so changes by the caller show through.
 */
package com.tuya.sdk.sigmesh.bean;

/** An access message to a node: its opcode bytes and parameters. */
public class ControlMessage {
    private final byte[] opcode;
    private final byte[] parameters;

    public ControlMessage(byte[] opcode, byte[] parameters) {
        this.opcode = opcode;
        this.parameters = parameters;
    }

    public byte[] getOpcode() {
        return opcode;
    }

    public byte[] getParameters() {
        return parameters;
    }
}
