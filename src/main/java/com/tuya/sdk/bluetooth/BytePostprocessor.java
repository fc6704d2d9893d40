/*
 * Reverses a byte array by delegating to BytePreprocessor, so pre- and postprocessing undo each
 * other.
 */
package com.tuya.sdk.bluetooth;

/**
 * Turns an AesCcm block result back into least-significant-byte-first order (reversed copy).
 */
public class BytePostprocessor {

    public static byte[] process(byte[] data) {
        return BytePreprocessor.process(data);
    }
}
