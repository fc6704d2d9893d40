/*
 * Reports one outcome: onSuccess with nothing, or onError with code and message.
 */
package com.tuya.smart.android.user.api;

public interface IResetPasswordCallback {
    void onSuccess();

    void onError(String code, String error);
}
