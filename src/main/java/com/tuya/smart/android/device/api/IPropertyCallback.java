/*
 * Callback that reports either a typed result or an error code and message.
 */
package com.tuya.smart.android.device.api;

public interface IPropertyCallback<T> {
    void onSuccess(T result);

    void onError(String code, String msg);
}
