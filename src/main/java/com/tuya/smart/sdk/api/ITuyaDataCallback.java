/*
 * Generic callback where T is the result type; errors come as a code and a message.
 */
package com.tuya.smart.sdk.api;

/**
 * Outcome of an SDK call that hands back one value.
 */
public interface ITuyaDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
