/*
 * Plain public fields for one extended command: its type, its sub-type and its raw payload.
 */
package com.tuya.sdk.ble.core.bean;

/**
 * A BLE device's extended command (type 10): its sub-type names what the device asks for or
 * acknowledges (time requests, data channel end, ...).
 */
public class ExtTypeResponseBean {
    public int type;
    public int subType;
    public byte[] data;
}
