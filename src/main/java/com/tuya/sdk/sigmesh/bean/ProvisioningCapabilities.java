/*
 * Wraps the raw capabilities parameters and decodes each field on demand by its offset, instead of
 * parsing everything up front.
 */
package com.tuya.sdk.sigmesh.bean;

/**
 * The Provisioning Capabilities PDU a node answers an invite with (Mesh Profile 5.4.1.2): number
 * of elements, algorithms, public key type, static OOB type, output and input OOB size and actions.
 */
public class ProvisioningCapabilities {
    /** Algorithms bit 0: FIPS P-256 elliptic curve. */
    public static final int ALGORITHM_FIPS_P256 = 0x0001;

    private final byte[] raw;

    /** The 11 parameter bytes after the PDU type. */
    public ProvisioningCapabilities(byte[] raw) {
        // The array is kept as it is, with no length check, so a getter reading past its end
        // throws ArrayIndexOutOfBoundsException.
        this.raw = raw;
    }

    public byte[] getRaw() {
        return raw;
    }

    public int getNumberOfElements() {
        // Byte 0, read unsigned so values of 0x80 and above come out positive.
        return raw[0] & 0xFF;
    }

    public int getAlgorithms() {
        // Bytes 1 and 2, big-endian; e.g. 0x00 0x01 gives 1, which matches ALGORITHM_FIPS_P256.
        return ((raw[1] & 0xFF) << 8) | (raw[2] & 0xFF);
    }
}
