/*
 * Same two outcomes as IResultCallback, declared in the other order.
 */
package com.tuya.smart.sdk.api;

/**
 * Answer to a request that reports only success or an error.
 */
public interface IResultStatusCallback {
    void onSuccess();

    void onError(String errorCode, String errorMsg);
}
