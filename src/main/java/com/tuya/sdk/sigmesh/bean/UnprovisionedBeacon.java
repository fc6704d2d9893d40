/*
 * Reads the device UUID out of an unprovisioned device beacon once, at construction.
 */
package com.tuya.sdk.sigmesh.bean;

import com.tuya.smart.android.blemesh.bean.MeshBeacon;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Unprovisioned device beacon: type 0x00, the 16-byte device UUID, 2 bytes of OOB information
 * and an optional 4-byte URI hash.
 */
public class UnprovisionedBeacon extends MeshBeacon {
    private final UUID uuid;

    public UnprovisionedBeacon(byte[] beaconData) {
        super(beaconData);
        // Skips the type byte at offset 0; an array shorter than 17 bytes makes wrap throw
        // IndexOutOfBoundsException.
        ByteBuffer buffer = ByteBuffer.wrap(beaconData, 1, 16);
        // Big-endian: bytes 1 to 8 become the most significant half and bytes 9 to 16 the least.
        uuid = new UUID(buffer.getLong(), buffer.getLong());
    }

    public UUID getUuid() {
        return uuid;
    }
}
