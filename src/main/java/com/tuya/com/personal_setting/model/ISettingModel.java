package com.tuya.com.personal_setting.model;

import com.tuyasmart.stencil.bean.MenuBean;
import java.util.List;

public interface ISettingModel {

    void f();

    String[] d();

    int e();

    void a(int languageIndex);

    void a(boolean pushSwitch);

    void g();

    List<MenuBean> c();

    String a();

    void b();

    void h();
}
