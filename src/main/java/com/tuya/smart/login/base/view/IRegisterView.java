/*
 * View callbacks for sign-up. They cover the country and region display, whether sign-up came from
 * the experience flow, agreement link results and general results.
 */
package com.tuya.smart.login.base.view;

import com.tuya.smart.android.mvp.bean.Result;

public interface IRegisterView {

    void showCountry(String countryName, String countryCode, String flagUrl, boolean init);

    void setCountryCode(String countryCode);

    /**
     * Receives a single Region.Server, not the whole Region.
     */
    void showRegion(com.tuya.smart.android.user.bean.Region.Server server);

    boolean isFromExperience();


    /** Result of loading an agreement link: success, error message and code, url, which link (1 privacy, 2 service). */
    void onAgreementLoaded(boolean success, String error, String code, String url, int type);

    void showResult(int what, Result result);
}
