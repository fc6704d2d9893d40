/*
 * Base of the status messages: it stores the source address and parameters once, and subclasses
 * parse their fields from them.
 */
package com.tuya.sdk.bluetooth;

/**
 * A status message a mesh node sent: the node's (source) address and the message's parameters,
 * from which each kind of status reads its fields.
 */
public class DeviceConfig2 {
    protected final int srcAddress;
    protected final byte[] parameters;

    public DeviceConfig2(int srcAddress, byte[] parameters) {
        this.srcAddress = srcAddress;
        // Null parameters become empty, so subclasses can test the length without a null check;
        // the array given is kept, not copied.
        this.parameters = parameters == null ? new byte[0] : parameters;
    }

    public int getSrcAddress() {
        return srcAddress;
    }
}
