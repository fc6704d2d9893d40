/*
 * Groups the byte conversions and scan helpers of the mesh light code. Hex keys become bytes and
 * addresses become numbers. A scan record's provisioning service data yields the device UUID,
 * which builds an unprovisioned node together with a name and product id. Most methods only
 * delegate to ByteConverter2, HexFormatter or the record itself.
 */
package com.tuya.sdk.bluetooth;

import android.os.ParcelUuid;

import com.tuya.sdk.sigmesh.bean.ScanRecord;
import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Byte helpers of the mesh light commands.
 */
public class ByteArrayUtils2 {

    /** Four bytes, big-endian. */
    public static byte[] intToBytes(int value) {
        return ByteConverter2.toBigEndianIntBytes(value);
    }

    /** The bytes a hex string names (a mesh key). */
    public static byte[] toBytes(String hex) {
        return HexFormatter.hexToBytes(hex);
    }

    /** Up to four bytes, big-endian, as a number (a two-byte mesh address 0x8001 -> 32769). */
    public static int bytesToInt(byte[] bytes) {
        // Each byte shifts the total left eight bits, so with more than four bytes the earliest
        // ones fall off the top. An empty array gives 0, and {0x01, 0x02, 0x03} gives 66051.
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** The bytes a hex string names (a device key). */
    public static byte[] hexStringToBytes(String hex) {
        return HexFormatter.hexToBytes(hex);
    }

    /** The service data the advertisement carries under the service UUID; null when none. */
    public static byte[] getServiceData(ScanRecord record, ParcelUuid serviceUuid) {
        return record.getServiceData(serviceUuid);
    }

    /** The device UUID at the start of the mesh provisioning service data; null when it is shorter. */
    public static UUID parseMeshUuid(byte[] serviceData) {
        if (serviceData.length < 16) {
            return null;
        }
        // The buffer reads big-endian, so bytes 0..7 become the UUID's most significant half and
        // bytes 8..15 the least; any bytes after the sixteenth are ignored.
        ByteBuffer buffer = ByteBuffer.wrap(serviceData, 0, 16);
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    public static UnprovisionedMeshNode buildNode(UUID uuid, String name, String productId) {
        return new UnprovisionedMeshNode(uuid, name, productId);
    }
}
