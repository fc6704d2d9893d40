/*
 * The error arguments come message first and code second, the reverse of IDataCallBack.onError.
 */
package com.tuya.smart.activator.feedback.api.call;

/** The outcome of a report: the cloud's answer, or its error message and code. */
public interface ResultCall<T> {
    void onSuccess(T result);

    void onFailure(String errorMsg, String errorCode);
}
