/*
 * Lets a listener implement only onCommandSuccess: the inherited onSuccess forwards to it, and it
 * does nothing unless overridden.
 */
package com.tuya.sdk.bluetooth;

/**
 * Hears whether a request was written (CommandListener under the name NormalDelegate uses).
 */
public interface RequestCallback extends CommandListener {
    /** The P4 delegate's name for a written request. */
    default void onCommandSuccess() {
    }

    @Override
    default void onSuccess() {
        onCommandSuccess();
    }
}
