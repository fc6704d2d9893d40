package com.tuya.smart.login.base.view;

import com.tuya.smart.android.mvp.bean.Result;

public interface IPasswordInputView {

    String e();

    String d();

    String i();

    String h();

    int g();

    void a(boolean arg0);

    int c();

    String f();

    void a(int arg0, Result arg1);
}
