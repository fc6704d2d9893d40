/*
 * Carries one bulk's summary in public fields. Nothing here reads bytes, so every field starts at
 * its default and parsed is false.
 */
package com.tuya.sdk.ble.core.packet.bean;

/**
 * Summary the device sends before one bulk of history data: the bulk's number, its length and its
 * CRC16 (2 bytes, big-endian).
 */
public class BulkDataSummaryRep extends Reps {
    public int bulkIndex;
    public int bulkLen;
    public byte[] crc16;
}
