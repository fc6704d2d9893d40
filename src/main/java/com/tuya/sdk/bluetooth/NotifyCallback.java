/*
 * Gives one int code per attempt to enable notifications; anything but 0 is a failure.
 */
package com.tuya.sdk.bluetooth;

/**
 * Whether notifications were enabled: code 0 for success.
 */
public interface NotifyCallback {
    void onNotify(int code);
}
