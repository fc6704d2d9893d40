/*
 * Callers get either onSuccess or onError; the home wrappers in this package turn SDK listeners
 * into this shape.
 */
package com.tuya.sdk.home;

/** Answer of a home business call: its result, or the cloud's error code and message. */
public interface BusinessCallback<T> {

    void onSuccess(T result);

    void onError(String errorCode, String errorMsg);
}
