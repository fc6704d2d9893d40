package com.tuya.smart.activator.core.api.callback;

/** Done, or an error code and message. */
public interface IResultCallBack {
    void a();

    void a(String errorCode, String errorMsg);
}
