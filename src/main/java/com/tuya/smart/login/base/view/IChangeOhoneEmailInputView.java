/*
 * View callbacks for the new phone or email input: country, availability, errors.
 */
package com.tuya.smart.login.base.view;

public interface IChangeOhoneEmailInputView {

    void showCountry(String countryText, String phoneCode);

    void onEmailAvailable();

    void showError(String code, String error);
}
