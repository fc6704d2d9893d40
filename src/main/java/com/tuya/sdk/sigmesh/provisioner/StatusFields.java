/*
 * A little-endian field reader shared by the status classes.
 */
package com.tuya.sdk.sigmesh.provisioner;

/**
 * Fields of a status message's parameters.
 */
final class StatusFields {
    private StatusFields() {
    }

    /** The 16-bit little-endian value at offset; 0 past the end. */
    static int le16(byte[] data, int offset) {
        // Needs two bytes from offset; e.g. offset 4 on a 5-byte array returns 0.
        if (offset + 1 >= data.length) {
            return 0;
        }
        // Low byte first: {0x34, 0x12} gives 0x1234.
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
    }
}
