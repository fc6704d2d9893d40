/*
 * Generic counterpart of the single-bean callbacks: a T on success, otherwise an error code and
 * message.
 */
package com.tuya.smart.home.sdk.callback;

/**
 * Outcome of a home-level SDK call that hands back one value.
 */
public interface ITuyaResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
