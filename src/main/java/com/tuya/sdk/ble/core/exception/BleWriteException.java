/*
 * A checked exception holding only a message, to be caught or declared.
 */
package com.tuya.sdk.ble.core.exception;

/** A write to the device was not confirmed. */
public class BleWriteException extends Exception {
    public BleWriteException(String message) {
        super(message);
    }
}
