package com.tuya.smart.ipc.panelmore.view;

public interface ICameraSettingBellChimeView {

    void showLoading();

    void hideLoading();

    void d();

    void e();

    void a(Object p0);
}
