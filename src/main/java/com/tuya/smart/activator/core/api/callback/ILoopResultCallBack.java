/*
 * Reports one round of polling a pairing token. Both lists arrive together in a single onSuccess,
 * so one poll can yield activated and refused devices at once. onError carries the code first,
 * then the message.
 */
package com.tuya.smart.activator.core.api.callback;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** One poll of a pairing token: devices activated and devices refused, or an error. */
public interface ILoopResultCallBack {
    void onSuccess(List<? extends DeviceBean> deviceList, List<? extends TyDeviceActiveLimitBean> errorList);

    void onError(String errorCode, String errorMsg);
}
