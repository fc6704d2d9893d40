/*
 * Computes frame checks: an additive one-byte sum and a reflected CRC-16 whose two bytes go high
 * byte first. Both treat null input as empty data.
 */
package com.tuya.sdk.bluetooth;

/**
 * Frame checksums: a one-byte sum, and a CRC-16 (MODBUS polynomial) sent big-endian.
 */
public class ByteChecksum {

    public static byte[] checksum(byte[] data) {
        int sum = 0;
        if (data != null) {
            for (byte b : data) {
                sum += b & 0xFF;
            }
        }
        // Only the low eight bits of the sum survive the cast: {0xFF, 0x02} sums to 0x101 and
        // gives {0x01}.
        return new byte[]{(byte) sum};
    }

    public static byte[] crc16(byte[] data) {
        // Because the register starts at 0xFFFF, empty or null data gives {0xFF, 0xFF}.
        int crc = 0xFFFF;
        if (data != null) {
            for (byte b : data) {
                crc ^= b & 0xFF;
                for (int i = 0; i < 8; i++) {
                    if ((crc & 1) != 0) {
                        crc = (crc >> 1) ^ 0xA001;
                    } else {
                        crc >>= 1;
                    }
                }
            }
        }
        return ByteConverter2.toBigEndianShortBytes(crc);
    }
}
