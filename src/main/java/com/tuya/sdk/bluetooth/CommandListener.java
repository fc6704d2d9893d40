/*
 * Implementers override onSuccess to hear both callbacks, since onComplete calls it; overriding
 * onComplete alone skips onSuccess unless the override calls it.
 */
package com.tuya.sdk.bluetooth;

/**
 * Result of a BLE command: onComplete when it was written (some callers take it as onSuccess).
 */
public interface CommandListener {
    default void onComplete() {
        onSuccess();
    }

    default void onSuccess() {
    }

    void onError(Exception e);
}
