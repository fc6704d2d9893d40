package com.tuya.smart.login.country.api.bean;

public class CountryData {
    private String countryName;
    private String countryCode;
    private String countryFlagUrl;

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryFlagUrl() {
        return countryFlagUrl;
    }
}
