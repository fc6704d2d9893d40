/*
 * Generic result callback that the typed response interfaces extend, each fixing its own data
 * type.
 */
package com.tuya.sdk.blelib.connect.response;

/**
 * Result of a client request: code 0 is success.
 */
public interface BleResponse<T> {
    void onResponse(int code, T data);
}
