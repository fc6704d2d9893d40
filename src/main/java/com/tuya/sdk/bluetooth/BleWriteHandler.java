/*
 * Implemented elsewhere: how a chunk reaches the device and what the alternate path is depends on
 * the implementation, and a false return lets the worker tell that a write never began.
 */
package com.tuya.sdk.bluetooth;

import java.util.UUID;

/**
 * Where a {@link WriteWorkerThread} writes: one chunk to a characteristic of the connected device
 * (true when the write was started), the alternate write path, and the start of each request.
 */
public interface BleWriteHandler {
    boolean write(UUID service, UUID characteristic, byte[] chunk);

    boolean writeAlternate(UUID service, UUID characteristic, byte[] chunk);

    void onWriteStart();
}
