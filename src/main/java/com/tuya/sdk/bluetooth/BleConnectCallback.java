/*
 * BleConnectManager ends a connect with one of these: success with the link's MTU, or an error.
 */
package com.tuya.sdk.bluetooth;

/** Outcome of opening a BLE session through BleConnectManager. */
public interface BleConnectCallback {
    /** maxSize: the largest packet the link takes (the MTU). */
    void onConnectSuccess2(String mac, int maxSize);

    void onError2(int code, String msg);
}
