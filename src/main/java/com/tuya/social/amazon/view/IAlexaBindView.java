/*
 * Callbacks the Alexa bind presenter drives; AmazonBindProcessActivity implements them to update
 * its status text and result.
 */
package com.tuya.social.amazon.view;

import com.tuya.social.amazon.bean.AmazonUrlBean;

public interface IAlexaBindView {
    void showLoading();

    void showError(String errorCode, String errorMsg);

    void onAlexaUrlLoaded(AmazonUrlBean amazonUrlBean);

    void onBindFailure();

    void onBindSuccess(String skillName);
}
