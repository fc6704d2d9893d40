/*
 * Single callback receiving each DpResponse a delegate builds.
 */
package com.tuya.sdk.bluetooth;

/** Hears the data point reports a protocol delegate takes from its device. */
public interface DpResponseListener {
    void onDpReceived(DpResponse response);
}
