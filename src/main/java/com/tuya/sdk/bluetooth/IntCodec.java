/*
 * Two wrappers of ByteConverter2 that differ only in byte order; the caller picks one by queue.
 */
package com.tuya.sdk.bluetooth;

/**
 * Value data points are sent as 4-byte integers: big-endian, and little-endian on queue 0.
 */
public class IntCodec {

    public static byte[] intToBytes(int value) {
        return ByteConverter2.toBigEndianIntBytes(value);
    }

    public static byte[] intToBytesForQueueZero(int value) {
        return ByteConverter2.toLittleEndianIntBytes(value);
    }
}
