package com.tuya.sdk.bluetooth;

/** Hears an OTA upgrade run by a protocol delegate. */
public interface ConnectListener {
    void onReady(int otaVersion);

    void onProgress(int percent);

    void onSuccess(int otaVersion);

    void onError(int code, String msg);
}
