/*
 * Turns one raw BLE advertisement into a BLEScanDevBean. parse asks findServiceData for the
 * payload of the 16-bit service data structure whose UUID is SERVICE_UUID, and findServiceData
 * walks the record after truncateRecord has cut off its padding. parse then decodes that payload
 * field by field. Null comes back whenever the structure is missing or is too short to hold its
 * declared product id plus at least one uuid byte.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;

import java.nio.charset.StandardCharsets;

/**
 * Reads a single BLE device from its advertisement: the service data under the 16-bit service
 * UUID SERVICE_UUID holds
 * [flags: bit0 bound, bit1 shared, bit2 product key, bit3 5G][kind: 1 BLE, 2 BLE + Wi-Fi]
 * [device type][product id length n][n bytes product id][device uuid to the end], text in ASCII.
 */
public class ScanRecordParser {
    public static final int SERVICE_UUID = 0xFD50;
    private static final int TYPE_SERVICE_DATA_16 = 0x16;

    public static BLEScanDevBean parse(String name, String address, int rssi, byte[] scanRecord) {
        byte[] data = findServiceData(scanRecord);
        if (data == null || data.length < 4) {
            return null;
        }
        int pidLength = data[3] & 0xFF;
        // The payload must hold the 4 header bytes, the product id and at least one uuid byte, so
        // with pidLength 8 the minimum length is 13.
        if (data.length < 4 + pidLength + 1) {
            return null;
        }
        BLEScanDevBean bean = new BLEScanDevBean();
        bean.name = name;
        bean.address = address;
        bean.mac = address;
        bean.rssi = rssi;
        bean.scanRecord = scanRecord;
        int flags = data[0] & 0xFF;
        bean.isBind = (flags & 0x01) != 0;
        bean.isShare = (flags & 0x02) != 0;
        bean.isProductKey = (flags & 0x04) != 0;
        bean.support5G = (flags & 0x08) != 0;
        // Kind 2 maps to category 200; any other kind, whether 1 or an unknown value, maps to 100.
        bean.category = (data[1] & 0xFF) == 2 ? 200 : 100;
        bean.deviceType = data[2] & 0xFF;
        bean.productId = new String(data, 4, pidLength, StandardCharsets.US_ASCII);
        // The uuid takes every byte after the product id: a 20-byte payload with pidLength 8
        // leaves 8 uuid bytes.
        bean.devUuId = new String(data, 4 + pidLength, data.length - 4 - pidLength, StandardCharsets.US_ASCII);
        return bean;
    }

    private static byte[] findServiceData(byte[] record) {
        byte[] bytes = truncateRecord(255, record);
        if (bytes == null) {
            return null;
        }
        int index = 0;
        // Each AD structure is [length][type][length - 1 data bytes]; the loop needs at least the
        // length and type bytes to be present.
        while (index + 1 < bytes.length) {
            int length = bytes[index] & 0xFF;
            int type = bytes[index + 1] & 0xFF;
            // length >= 3 guarantees the type byte plus both UUID bytes, and index + length <
            // bytes.length keeps the whole structure inside the record.
            if (type == TYPE_SERVICE_DATA_16 && length >= 3 && index + length < bytes.length) {
                // The 16-bit UUID is stored little-endian: the bytes 50 FD read as 0xFD50.
                int uuid = (bytes[index + 2] & 0xFF) | ((bytes[index + 3] & 0xFF) << 8);
                if (uuid == SERVICE_UUID) {
                    // The data starts after the length byte, the type byte and the two UUID bytes.
                    // Because length counts the type and UUID bytes, length - 3 data bytes remain.
                    return ByteUtils.copyFrom(bytes, index + 4, length - 3);
                }
            }
            // Steps past the length byte and the length bytes it counts. Zero lengths never reach
            // this point, because truncateRecord stops at the first one.
            index += length + 1;
        }
        return null;
    }

    /**
     * The advertisement up to its last AD structure (at most maxLength bytes): the zero padding
     * after it is dropped. Null for a null record.
     */
    public static byte[] truncateRecord(int maxLength, byte[] record) {
        if (record == null) {
            return null;
        }
        // Only the first maxLength bytes are scanned.
        int limit = Math.min(maxLength, record.length);
        int index = 0;
        while (index < limit) {
            int length = record[index] & 0xFF;
            // Stops at the first zero length byte or at a structure whose last byte would fall at
            // or past the limit. For a 10-byte record [3,x,x,x,5,x,x,x,x,x], index goes 0, 4, 10,
            // and the whole record is kept.
            if (length == 0 || index + length >= limit) {
                break;
            }
            index += length + 1;
        }
        // Keeps the bytes before index; a record that starts with a zero length yields an empty
        // array.
        return ByteUtils.copyFrom(record, 0, index);
    }
}
