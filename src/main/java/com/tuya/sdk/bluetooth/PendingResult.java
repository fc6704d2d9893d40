/*
 * Holds the node's confirmation. PendingResultGetter stores it through the actions, and
 * PendingResultClearer reads it back when the node's random arrives.
 */
package com.tuya.sdk.bluetooth;

/** The confirmation value a node sent, kept until its random arrives and can be checked against it. */
public class PendingResult {
    private final byte[] confirmation;

    public PendingResult(byte[] confirmation) {
        this.confirmation = confirmation;
    }

    public byte[] getConfirmation() {
        return confirmation;
    }
}
