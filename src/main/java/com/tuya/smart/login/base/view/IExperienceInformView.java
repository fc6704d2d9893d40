package com.tuya.smart.login.base.view;

import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;
import java.util.ArrayList;

public interface IExperienceInformView {

    void a(String arg0, String arg1, String arg2, boolean arg3);

    void a(ArrayList<ExperienceFeatureItemBean> arg0);

    void b();

    void a();

    void showLoading();

    void c();

    void hideLoading();
}
