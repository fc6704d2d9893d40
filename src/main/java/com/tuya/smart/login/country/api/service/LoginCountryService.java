package com.tuya.smart.login.country.api.service;

import android.content.Context;

import com.tuya.smart.android.base.bean.CountryBean;
import com.tuya.smart.login.country.api.bean.CountryData;

import java.util.List;

/**
 * The countries sign-in and accounts offer: the current country, the list, and lookups by ISO
 * code (cca2).
 */
public abstract class LoginCountryService extends unnamed.Service2 {

    /** The country to preselect (saved choice, else the phone's locale). */
    public abstract CountryData getCurrentCountry(Context context);

    /** All countries. */
    public abstract List<CountryBean> getCountryList();

    /** Comma-separated phone codes of the countries whose accounts are phone accounts. */
    public abstract String getPhoneCountryCodes(Context context);

    /** ISO code (cca2) of the SIM's country. */
    public abstract String getSimCountryIso(Context context);

    /** ISO code (cca2) of the locale's country. */
    public abstract String getLocaleCountryIso(Context context);

    /** Country name for an ISO code. */
    public abstract String getCountryName(String cca2);

    /** Phone code for an ISO code. */
    public abstract String getPhoneCode(String cca2);
}
