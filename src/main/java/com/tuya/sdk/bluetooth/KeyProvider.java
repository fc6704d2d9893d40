/*
 * Callers ask by slot index; what an unknown index returns is left to the implementer.
 */
package com.tuya.sdk.bluetooth;

/**
 * Gives the key of a key slot of a secure session.
 */
public interface KeyProvider {
    byte[] getKey(int keyIndex);
}
