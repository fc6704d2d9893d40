/*
 * The error arguments come message first and code second, matching ResultCall but not
 * IDataCallBack.
 */
package com.tuya.smart.activator.guide.api.callback;

/** A result of the device-guide data (may be null), or an error message and code. */
public interface IResultResponse<T> {
    void onSuccess(T result);

    void onError(String errorMessage, String errorCode);
}
