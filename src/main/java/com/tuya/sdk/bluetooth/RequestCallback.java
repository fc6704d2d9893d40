package com.tuya.sdk.bluetooth;

/**
 * Hears whether a request was written (CommandListener under the name NormalDelegate uses).
 */
public interface RequestCallback extends CommandListener {
}
