/*
 * View callbacks for the guide page: country, loading, agreement links, network loss and guest
 * sign-in progress.
 */
package com.tuya.smart.login.base.view;

public interface IGuideView {

    void showCountry(String countryName, String countryCode);

    void showLoading();

    void hideLoading();

    void openAgreement(String url, String title);

    void showNoNetwork();

    void onGuestLoginEnd();

    void onGuestLoginStart();
}
