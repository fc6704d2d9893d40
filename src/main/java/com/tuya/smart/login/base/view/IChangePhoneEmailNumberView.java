/*
 * View callbacks: open the change screen, report the code limit, report the send type.
 */
package com.tuya.smart.login.base.view;

public interface IChangePhoneEmailNumberView {

    void openChangeScreen();

    void showCodeLimit();

    void onSendTypeLoaded(int sendType);
}
