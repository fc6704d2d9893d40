/*
 * Completion callback that carries no value; errors arrive as the code first, then the message.
 */
package com.tuya.smart.activator.core.api.callback;

/** Done, or an error code and message. */
public interface IResultCallBack {
    void onSuccess();

    void onError(String errorCode, String errorMsg);
}
