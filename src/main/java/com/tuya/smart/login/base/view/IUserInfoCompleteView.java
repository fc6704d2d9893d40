package com.tuya.smart.login.base.view;

import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;
import java.util.ArrayList;

public interface IUserInfoCompleteView {

    void a(ArrayList<ExperienceFeatureItemBean> arg0);

    void hideLoading();

    void a();

    void showLoading();
}
