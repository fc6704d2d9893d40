/*
 * Converts the cloud's country records into CountryBean objects for the country list.
 */
package com.tuya.smart.login_country.utils;

import com.tuya.smart.android.base.bean.CountryBean;
import com.tuya.smart.login.country.api.bean.CountryDataRespBean;

import java.util.ArrayList;

public class CountryUtils {

    /** The cloud's countries as the app's country beans (the name serves both languages). */
    public static ArrayList<CountryBean> toCountryBeans(ArrayList<CountryDataRespBean> respBeans) {
        ArrayList<CountryBean> countryBeans = new ArrayList<>();
        // A null input gives an empty list, never null, so a caller can iterate without a check.
        if (respBeans == null) {
            return countryBeans;
        }
        for (CountryDataRespBean respBean : respBeans) {
            // getN() is passed twice, filling both of the name arguments.
            countryBeans.add(new CountryBean(respBean.getA(), respBean.getN(), respBean.getN(), respBean.getC(), respBean.getP()));
        }
        return countryBeans;
    }
}
