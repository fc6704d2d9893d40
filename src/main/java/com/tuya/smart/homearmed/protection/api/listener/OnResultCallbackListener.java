/*
 * Receives a home security check's answer; onSuccess takes a primitive boolean, which is never
 * null.
 */
package com.tuya.smart.homearmed.protection.api.listener;

/**
 * Answer of a home security check: whether the home has the thing asked about, or an error.
 */
public interface OnResultCallbackListener {
    void onError(String errorCode, String errorMsg);

    void onSuccess(boolean result);
}
