package com.tuya.smart.ipc.panelmore.view;

public interface ICameraDoorBellRingView {

    void hideLoading();

    void a();

    void showLoading();

    void b();
}
