/*
 * View callbacks for the experience page. They cover the country display, the feature list, guest
 * sign-in start and end, the loading state and a no-network notice.
 */
package com.tuya.smart.login.base.view;

import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;
import java.util.ArrayList;

public interface IExperienceInformView {

    void showCountry(String countryName, String countryCode, String flagUrl, boolean init);

    void showFeatures(ArrayList<ExperienceFeatureItemBean> features);

    void onGuestLoginStart();

    void showNoNetwork();

    void showLoading();

    void onGuestLoginEnd();

    void hideLoading();
}
