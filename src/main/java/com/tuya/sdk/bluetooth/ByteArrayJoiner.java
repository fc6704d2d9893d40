package com.tuya.sdk.bluetooth;

/**
 * The byte array joining of ByteUtils under the name the P1 security delegate calls it by.
 */
public class ByteArrayJoiner extends ByteUtils {
}
