/*
 * Supplies the old and new passwords and shows loading and the changed result.
 */
package com.tuya.smart.ipc.panelmore.view;

public interface ICameraOnvifChangePwdView {

    void showLoading();

    String getOldPassword();

    String getNewPassword();

    void hideLoading();

    void onPasswordChanged();
}
