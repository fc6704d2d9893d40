/*
 * Callbacks for linking an account to a member: the country and home name to show, the current
 * member, errors and the linked name.
 */
package com.tuya.smart.familymember.view;

import com.tuya.smart.home.sdk.bean.MemberBean;

public interface ILinkAccountView extends IRightSettingView {

    void showCountry(String countryName, String countryCode, boolean init);

    void showError(String error, String errorCode);

    void onAccountLinked(String name);

    void showHomeName(String homeName);

    void showCurrentMember(MemberBean currentMember);
}
