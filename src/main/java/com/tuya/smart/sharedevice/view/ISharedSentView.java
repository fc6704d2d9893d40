package com.tuya.smart.sharedevice.view;

import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

import java.util.ArrayList;

/**
 * The list of people the user shares devices with.
 */
public interface ISharedSentView {

    /** Shows the loaded users. */
    void showUsers(ArrayList<SharedUserInfoBean> users);

    /** Ends the loading state. */
    void finishLoading();

    /** Shows that the list could not be loaded. */
    void showLoadFailed();
}
