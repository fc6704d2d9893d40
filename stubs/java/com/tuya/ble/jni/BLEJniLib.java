package com.tuya.ble.jni;

/**
 * Stands in for the BLE protocol's native library (not available here): only the OTA package
 * checksum the Java code calls, a CRC-16 (polynomial 0xA001, initial value 0xFFFF) over the
 * first len bytes.
 */
public class BLEJniLib {

    public static int crc4otaPackage(byte[] data, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len && i < data.length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }
}
