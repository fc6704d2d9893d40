package com.tuya.smart.login.base.view;

import com.tuya.smart.android.mvp.bean.Result;

public interface IVertificationInputView {

    String f();

    String g();

    int i();

    boolean h();

    void a(int arg0, Result arg1);

    String b();

    void c();

    void a(int arg0);

    void d();

    void e();
}
