package com.tuya.smart.ipc.panelmore.view;

public interface ICameraOnvifChangePwdView {

    void showLoading();

    String a();

    String b();

    void hideLoading();

    void c();
}
