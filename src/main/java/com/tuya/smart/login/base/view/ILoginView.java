/*
 * View callbacks for sign-in: start and end, loading, country display and code, and results keyed
 * by an int what.
 */
package com.tuya.smart.login.base.view;

import com.tuya.smart.android.mvp.bean.Result;

public interface ILoginView {

    void onLoginStart();

    void onLoginEnd();

    void showResult(int what, Result result);

    void hideLoading();

    void setCountryCode(String countryCode);

    void showCountry(String countryName, String countryCode, String flagUrl, boolean init);

    void showLoading();
}
