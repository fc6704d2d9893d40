/*
 * View that the password step reads its inputs from (account, country, region, code, mode, type,
 * password). The step also reports loading and results back to it.
 */
package com.tuya.smart.login.base.view;

import com.tuya.smart.android.mvp.bean.Result;

public interface IPasswordInputView {

    String getCountryCode();

    String getAccount();

    String getRegion();

    String getVerifyCode();

    int getMode();

    void setLoading(boolean loading);

    int getAccountType();

    String getPasswordText();

    void showResult(int what, Result result);
}
