/*
 * Reports one outcome: onSuccess with nothing, or onError with errorCode and errorMsg.
 */
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String errorCode, String errorMsg);
}
