/*
 * Async callback. onSuccess hands over the value; onError gives the code first and the message
 * second.
 */
package com.tuya.smart.activator.core.api.callback;

/** A value, or an error code and message. */
public interface IDataCallBack<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMsg);
}
