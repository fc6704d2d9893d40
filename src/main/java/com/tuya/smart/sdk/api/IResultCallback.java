/*
 * Callback for a call with no result: onSuccess takes nothing, and onError takes a code and a
 * message.
 */
package com.tuya.smart.sdk.api;

/**
 * Outcome of an SDK call that returns no value.
 */
public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
