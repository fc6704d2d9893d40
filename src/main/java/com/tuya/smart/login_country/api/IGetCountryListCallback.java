package com.tuya.smart.login_country.api;

public interface IGetCountryListCallback {

    void a(String arg0, String arg1);
}
