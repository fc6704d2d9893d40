package com.tuya.smart.login_country.api;

import com.tuya.smart.android.base.bean.CountryBean;

import java.util.ArrayList;

/** Answer of a country list request. */
public interface IGetCountryListCallback {

    /** The request failed: error code and message. */
    void a(String arg0, String arg1);

    /** The countries. */
    void a(ArrayList<CountryBean> countries);
}
