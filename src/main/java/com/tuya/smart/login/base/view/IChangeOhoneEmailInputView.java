package com.tuya.smart.login.base.view;

public interface IChangeOhoneEmailInputView {

    void b(String arg0, String arg1);

    void c();

    void a(String arg0, String arg1);
}
