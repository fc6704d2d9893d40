/*
 * Implemented by AddNewPersonShareActivity: one call fills the country line, the other two write
 * and read the account field.
 */
package com.tuya.smart.sharedevice.view;

/**
 * The screen for sharing devices with a new person (account and country).
 */
public interface IAddNewPersonShareView {

    void showCountry(String countryName, String countryCode);

    void setAccount(String account);

    String getAccount();
}
