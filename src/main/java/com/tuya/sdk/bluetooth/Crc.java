/*
 * Wraps java.util.zip.CRC32; computeCrc makes the same call.
 */
package com.tuya.sdk.bluetooth;

import java.util.zip.CRC32;

/**
 * CRC32 of firmware files and packets.
 */
public class Crc {

    public static int crc32(byte[] data) {
        CRC32 crc = new CRC32();
        if (data != null) crc.update(data);
        // The cast keeps the 32 CRC bits, so values above 0x7FFFFFFF come back negative; null data
        // gives 0.
        return (int) crc.getValue();
    }

    public static int computeCrc(byte[] data) {
        return crc32(data);
    }
}
