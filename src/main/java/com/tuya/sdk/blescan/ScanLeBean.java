/*
 * Plain mutable record of one advertisement. TuyaBleScanner builds a separate instance for each
 * request on every advertisement, so one request's filter never sees another's parseObject.
 */
package com.tuya.sdk.blescan;

import android.bluetooth.BluetoothDevice;

/**
 * One advertisement seen by the scanner; a request's filter may put what it parsed in parseObject.
 */
public class ScanLeBean {
    public BluetoothDevice device;
    public String name;
    public String address;
    public int rssi;
    public byte[] scanRecord;
    public Object parseObject;
}
