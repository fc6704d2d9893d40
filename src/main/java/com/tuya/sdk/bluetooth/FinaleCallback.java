/*
 * Ends a custom configuration: onFinale when it is done, or onError with a code and message.
 */
package com.tuya.sdk.bluetooth;

/** The end of a node's configuration that a caller does its own way (custom code): done, or failed. */
public interface FinaleCallback {
    void onFinale();

    void onError(String code, String errorMsg);
}
