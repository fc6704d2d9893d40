/*
 * Holds a vendor command's fixed settings, which are final and set once in the constructor. The
 * key and derivedKey are not final and may be reassigned after construction. Subclasses build the
 * payload bytes in derivePayload.
 */
package com.tuya.sdk.bluetooth;

/**
 * A vendor command to a mesh node: its opcode, reply timeout, command type and control code,
 * the application key it goes out under (with the key's derived id) and the payload it builds.
 */
public abstract class BaseMeshCommand extends ControlMessageSender {
    public final int opcode;
    public final int timeout;
    public final int subType;
    public final int ctl;
    /**
     * Held as the array the constructor received.
     */
    public byte[] key;
    public int derivedKey;

    protected BaseMeshCommand(int opcode, int timeout, int subType, int ctl, byte[] key) {
        this.opcode = opcode;
        this.timeout = timeout;
        this.subType = subType;
        this.ctl = ctl;
        this.key = key;
    }

    public abstract byte[] derivePayload();

    public int getCtl() {
        return ctl;
    }

    public int getSubType() {
        return subType;
    }
}
