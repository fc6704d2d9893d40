/*
 * A checked exception holding only a message; the code that throws it applies the level rule.
 */
package com.tuya.sdk.ble.core.exception;

/** A request was refused because the writer only takes requests of a higher level now. */
public class BleLevelException extends Exception {
    public BleLevelException(String message) {
        super(message);
    }
}
