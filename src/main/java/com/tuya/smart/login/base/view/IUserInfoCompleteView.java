/*
 * View callbacks for completing user info: feature list, loading state and closing the page.
 */
package com.tuya.smart.login.base.view;

import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;
import java.util.ArrayList;

public interface IUserInfoCompleteView {

    void showFeatures(ArrayList<ExperienceFeatureItemBean> features);

    void hideLoading();

    void closePage();

    void showLoading();
}
