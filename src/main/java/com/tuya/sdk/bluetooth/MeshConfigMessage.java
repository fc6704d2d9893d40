package com.tuya.sdk.bluetooth;

/**
 * A mesh configuration message: opcode, parameters, and the opcode of its status reply.
 */
public abstract class MeshConfigMessage {
    public abstract byte[] buildParams();

    public abstract int getOpCode();

    public abstract int getResponseOpCode();
}
