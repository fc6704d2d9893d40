/*
 * View that the verification step reads account, country and mode from. The step drives it with
 * send, countdown and result callbacks.
 */
package com.tuya.smart.login.base.view;

import com.tuya.smart.android.mvp.bean.Result;

public interface IVertificationInputView {

    String getAccount();

    String getCountryCode();

    int getMode();

    boolean isMobile();

    void showResult(int what, Result result);

    String getVerifyCode();

    void onCodeSent();

    void showCountDown(int secondsLeft);

    void onCountDownFinished();

    void enableSend();
}
