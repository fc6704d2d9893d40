/*
 * Decodes a fast-provisioning address reply field by field; each getter gives a fallback value
 * when the parameters are too short for its field.
 */
package com.tuya.sdk.sigmesh.provisioner.fast;

import com.tuya.sdk.bluetooth.ByteUtils4;
import com.tuya.sdk.bluetooth.DeviceConfig2;

import java.util.Arrays;

/**
 * A node's answer to being given its address in a fast batch: the address it took (2 bytes, high
 * first), its product identifier (1 byte), firmware version (2 bytes) and product key (the rest).
 */
public class FastSetAddressModelState extends DeviceConfig2 {

    public FastSetAddressModelState(int srcAddress, byte[] parameters) {
        super(srcAddress, parameters);
    }

    public int getMeshAddress() {
        // Big-endian, unlike the little-endian status messages: {0x00, 0x05} gives 5. Gives -1
        // when there are fewer than two bytes.
        return parameters.length < 2 ? -1 : ((parameters[0] & 0xFF) << 8) | (parameters[1] & 0xFF);
    }

    public int getProductIdentifier() {
        return parameters.length < 3 ? 0 : parameters[2] & 0xFF;
    }

    /** The version bytes as hex, e.g. "3132" for version 1.2. */
    public String getVersion() {
        // Bytes 3 and 4 as hex text; an empty string when there are fewer than five bytes.
        return parameters.length < 5 ? "" : ByteUtils4.bytesToHexString(Arrays.copyOfRange(parameters, 3, 5));
    }

    public byte[] getProductKey() {
        // Everything from byte 5 on; an empty array when there are fewer than five bytes or
        // nothing follows byte 4.
        return parameters.length < 5 ? new byte[0] : Arrays.copyOfRange(parameters, 5, parameters.length);
    }
}
