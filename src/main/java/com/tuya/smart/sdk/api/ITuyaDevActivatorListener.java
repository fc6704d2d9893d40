/*
 * Unlike ITuyaSmartActivatorListener, this interface has no onStep, so progress steps are not
 * reported.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/** Outcome of a pairing that reports only activated devices and errors. */
public interface ITuyaDevActivatorListener {
    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean deviceBean);
}
