package com.tuya.smart.login.base.view;

import com.tuya.smart.android.mvp.bean.Result;

public interface ILoginView {

    void d();

    void e();

    void a(int arg0, Result arg1);

    void hideLoading();

    void a(String arg0);

    void a(String arg0, String arg1, String arg2, boolean arg3);

    void showLoading();
}
