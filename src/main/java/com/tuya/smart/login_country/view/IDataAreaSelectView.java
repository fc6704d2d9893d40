package com.tuya.smart.login_country.view;

import com.tuya.smart.android.user.bean.Region;

public interface IDataAreaSelectView {

    void a(Region arg0);

    void a(String arg0, int arg1);

    void a();

    void a(String arg0, String arg1);
}
