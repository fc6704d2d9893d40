/*
 * Callbacks an add-member screen receives: the country, home name and phone number to show, the
 * save button's alpha, errors, and the added member. Rights callbacks come from IRightSettingView.
 */
package com.tuya.smart.familymember.view;

import com.tuya.smart.family.base.bean.MemberBean;

public interface IAddMemberView extends IRightSettingView {

    void showCountry(String countryName, String countryCode, boolean init);

    void setSaveAlpha(float alpha);

    void showError(String error, String errorCode);

    void onMemberAdded(MemberBean memberBean);

    void showHomeName(String homeName);

    void showPhoneNumber(String phoneNumber);
}
