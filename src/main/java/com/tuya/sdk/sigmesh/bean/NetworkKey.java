/*
 * Pairs a network key's raw bytes with its key index; getKey returns the stored array itself, not
 * a copy.
 */
package com.tuya.sdk.sigmesh.bean;

/** A mesh network key (16 bytes) and its global key index. */
public class NetworkKey {
    private final int keyIndex;
    private final byte[] key;

    public NetworkKey(int keyIndex, byte[] key) {
        this.keyIndex = keyIndex;
        this.key = key;
    }

    public byte[] getKey() {
        return key;
    }
}
