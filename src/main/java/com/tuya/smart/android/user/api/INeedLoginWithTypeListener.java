/*
 * Single-method listener that receives a LoginOutBean through onNeedLogin.
 */
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.LoginOutBean;

/**
 * Told when the session is no longer valid and the user must sign in again.
 */
public interface INeedLoginWithTypeListener {
    void onNeedLogin(LoginOutBean bean);
}
