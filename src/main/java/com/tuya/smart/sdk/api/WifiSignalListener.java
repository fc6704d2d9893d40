/*
 * The signal comes back as a String, and failures as a code and a message.
 */
package com.tuya.smart.sdk.api;

/**
 * Gets the Wi-Fi signal strength a device reports.
 */
public interface WifiSignalListener {
    void onSignalValueFind(String signal);

    void onError(String errorCode, String errorMsg);
}
