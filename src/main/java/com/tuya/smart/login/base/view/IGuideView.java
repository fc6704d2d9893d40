package com.tuya.smart.login.base.view;

public interface IGuideView {

    void b(String arg0, String arg1);

    void showLoading();

    void hideLoading();

    void a(String arg0, String arg1);

    void a();

    void c();

    void b();
}
