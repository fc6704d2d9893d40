/*
 * Notified by HardwareServiceManager when its executor is created and when it is shut down.
 */
package com.tuya.sdk.hardware;

/** Told when the LAN service starts and stops. */
public interface HardwareStateListener {
    void onStart();

    void onStop();
}
