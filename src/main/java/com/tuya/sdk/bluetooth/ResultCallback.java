/*
 * Delivers either a typed result or an error code with its message.
 */
package com.tuya.sdk.bluetooth;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(int code, String msg);
}
