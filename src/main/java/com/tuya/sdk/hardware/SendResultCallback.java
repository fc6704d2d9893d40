/*
 * Completion callback for sendData; it runs on the executor thread, or on the caller's thread for
 * an unknown device.
 */
package com.tuya.sdk.hardware;

/** Result of writing one frame to a LAN device. */
public interface SendResultCallback {
    void onError(String id, String error);

    void onSuccess();
}
