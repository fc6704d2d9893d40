/*
 * Reports one outcome: onSuccess with a CommonConfigBean, or onError with code and message.
 */
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.CommonConfigBean;

public interface ICommonConfigCallback {
    void onSuccess(CommonConfigBean bean);

    void onError(String code, String error);
}
