package com.tuya.smart.activator.core.api.callback;

/** A value, or an error code and message. */
public interface IDataCallBack<T> {
    void a(T result);

    void a(String errorCode, String errorMsg);
}
