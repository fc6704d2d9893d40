/*
 * Holds the summary of a history transfer in public fields. There is no constructor, so every
 * field and parsed start at zero or false.
 */
package com.tuya.sdk.ble.core.packet.bean;

/**
 * Summary the device sends before a whole history data transfer.
 */
public class BigDataSummaryRep extends Reps {
    public int type;
    public int bulkNum;
    public int totalPkgCRC32;
    /** The data are data points to parse and upload (not passed through). */
    public boolean needParseData;
}
