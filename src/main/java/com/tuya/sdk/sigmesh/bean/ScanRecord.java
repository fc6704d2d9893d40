/*
 * Wraps the platform's android.bluetooth.le.ScanRecord so that mesh code depends on one type, and
 * every getter forwards to the wrapped record. The constructor is private, so instances come only
 * from parseFromBytes, and the wrapped record is never null.
 */
package com.tuya.sdk.sigmesh.bean;

import android.os.ParcelUuid;

import java.util.List;
import java.util.Map;

/**
 * The parsed fields of a raw BLE advertisement (service UUIDs and service data), read by the mesh
 * scanners. Parsing is the framework's own advertisement parser.
 */
public class ScanRecord {
    private final android.bluetooth.le.ScanRecord record;

    private ScanRecord(android.bluetooth.le.ScanRecord record) {
        this.record = record;
    }

    /**
     * Returns null for null or unparsable bytes.
     */
    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        // The framework parser gives null when it cannot parse the bytes; that null is passed on
        // rather than wrapped, so callers must check the result.
        android.bluetooth.le.ScanRecord record = android.bluetooth.le.ScanRecord.parseFromBytes(scanRecord);
        return record == null ? null : new ScanRecord(record);
    }

    public List<ParcelUuid> getServiceUuids() {
        return record.getServiceUuids();
    }

    public Map<ParcelUuid, byte[]> getServiceData() {
        return record.getServiceData();
    }

    public byte[] getServiceData(ParcelUuid uuid) {
        return record.getServiceData(uuid);
    }

    /**
     * The raw advertisement bytes the record was parsed from.
     */
    public byte[] getBytes() {
        return record.getBytes();
    }
}
