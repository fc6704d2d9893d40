/*
 * Receives one home member on success, or an error code and message.
 */
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.MemberBean;

public interface ITuyaMemberResultCallback {
    void onSuccess(MemberBean memberBean);

    void onError(String errorCode, String errorMsg);
}
