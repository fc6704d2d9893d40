/*
 * Callbacks that region loading and switching report back through: regions, agreement link, saved
 * region and errors.
 */
package com.tuya.smart.login_country.view;

import com.tuya.smart.android.user.bean.Region;

public interface IDataAreaSelectView {

    void showRegion(Region region);

    void onAgreementLoaded(String url, int type);

    void onRegionSaved();

    void showError(String code, String error);
}
