package com.tuya.smart.login.base.view;

import com.tuya.smart.android.mvp.bean.Result;

public interface IRegisterView {

    void a(String arg0, String arg1, String arg2, boolean arg3);

    void a(String arg0);

    void a(com.tuya.smart.android.user.bean.Region.Server server);

    boolean g();


    /** Result of loading an agreement link: success, error message and code, url, which link (1 privacy, 2 service). */
    void a(boolean success, String error, String code, String url, int type);

    void a(int arg0, Result arg1);
}
