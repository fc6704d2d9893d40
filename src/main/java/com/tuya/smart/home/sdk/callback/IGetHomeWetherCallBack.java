/*
 * Receives the outcome of a home weather request: a list of dashboard entries, or an error code
 * and message.
 */
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.DashBoardBean;
import java.util.ArrayList;

public interface IGetHomeWetherCallBack {

    void onSuccess(ArrayList<DashBoardBean> dashBoardBeans);

    void onFailure(String errorCode, String errorMsg);
}
