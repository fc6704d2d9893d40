/*
 * Every method has an empty default, so an implementer overrides only the events of its own role.
 */
package com.tuya.sdk.bluetooth;

/**
 * Hears an OTA upgrade run by a protocol delegate (onReady .. onError), or a BLE+Wi-Fi controller's
 * connection to its device (onConnectSuccess / onConnectFail); each caller takes its own part.
 */
public interface ConnectListener {
    default void onReady(int otaVersion) {
    }

    default void onProgress(int percent) {
    }

    default void onSuccess(int otaVersion) {
    }

    default void onError(int code, String msg) {
    }

    default void onConnectSuccess() {
    }

    default void onConnectFail(String address, String msg) {
    }
}
