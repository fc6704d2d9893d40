/*
 * A checked exception holding only a message, so callers must catch or declare it.
 */
package com.tuya.sdk.ble.core.exception;

/** The link to the device broke while requests were waiting or being written. */
public class BleConnectionException extends Exception {
    public BleConnectionException(String message) {
        super(message);
    }
}
