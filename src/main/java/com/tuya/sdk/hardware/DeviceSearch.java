/*
 * Implemented by EzDeviceSearch, which delivers its results as messages to a Handler.
 */
package com.tuya.sdk.hardware;

/** Asks the cloud once which devices joined with a pairing token; results go to the owner's handler. */
public interface DeviceSearch {
    void search(String token);

    void setStatusListener(ActivatorStatusListener statusListener);

    void onDestroy();
}
