/*
 * Loading state, a chime time prompt and a change notice, plus a method a taking an Object.
 */
package com.tuya.smart.ipc.panelmore.view;

public interface ICameraSettingBellChimeView {

    void showLoading();

    void hideLoading();

    void askChimeTime();

    void onChimeTimeChanged();

    void a(Object p0);
}
