package com.tuya.smart.login_country.api;

import com.tuya.smart.android.base.bean.CountryBean;

import java.util.ArrayList;

/** Answer of a country list request. */
public interface IGetCountryListCallback {

    /** The request failed: error code and message. */
    void onError(String errorCode, String errorMsg);

    /** The countries. */
    void onSuccess(ArrayList<CountryBean> countries);
}
