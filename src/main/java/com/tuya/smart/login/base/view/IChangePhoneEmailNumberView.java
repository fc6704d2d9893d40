package com.tuya.smart.login.base.view;

public interface IChangePhoneEmailNumberView {

    void a();

    void b();

    void a(int arg0);
}
