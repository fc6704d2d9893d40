/*
 * Holds the byte reversal that both AesCcm preprocessing and postprocessing use.
 */
package com.tuya.sdk.bluetooth;

/**
 * Key and block bytes for AesCcm's block cipher are taken least significant byte first: a
 * reversed copy.
 */
public class BytePreprocessor {

    /**
     * Always builds a new array, so the caller's bytes stay untouched; null stays null. {1, 2, 3}
     * gives {3, 2, 1}.
     */
    public static byte[] process(byte[] data) {
        if (data == null) return null;
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[data.length - 1 - i];
        }
        return out;
    }
}
