package com.tuya.smart.ipc.panelmore.view;

public interface ICameraSettingView {

    void hideLoading();

    void a(int p0);

    void showLoading();

    void showToast(int p0);

    void a(int p0, int p1);
}
