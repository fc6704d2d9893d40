/*
 * A mutable flag that a delegate sets; it is false until a pairing step marks it successful.
 */
package com.tuya.sdk.bluetooth;

/** Result of a pairing step of a protocol delegate. */
public class OperationResult {
    public boolean success;
}
