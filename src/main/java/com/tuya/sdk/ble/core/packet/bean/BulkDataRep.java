/*
 * Public fields with no constructor: the indexes start at 0, pkgValue is null and parsed is false.
 */
package com.tuya.sdk.ble.core.packet.bean;

/** One packet of a bulk of history data: its bulk, its number in the bulk and its bytes. */
public class BulkDataRep extends Reps {
    public int bulkIndex;
    public int pkgIndex;
    public byte[] pkgValue;
}
