/*
 * Holds one country's name, code and flag URL as plain strings, each null until set. Getters
 * return exactly what the setters stored, with no validation.
 */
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

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryFlagUrl(String countryFlagUrl) {
        this.countryFlagUrl = countryFlagUrl;
    }
}
