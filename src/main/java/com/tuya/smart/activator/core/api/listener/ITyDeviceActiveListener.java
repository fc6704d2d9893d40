/*
 * Progress sink for a pairing run. The find and bind events are keyed only by device id, while
 * success hands over the full DeviceBean, and the error and limit cases each carry their own bean.
 */
package com.tuya.smart.activator.core.api.listener;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/** What a pairing use case reports: device found (id), device bound (id), success, error, limit. */
public interface ITyDeviceActiveListener {
    void onFind(String devId);

    void onBind(String devId);

    void onActiveSuccess(DeviceBean deviceBean);

    void onActiveError(TyDeviceActiveErrorBean errorBean);

    void onActiveLimited(TyDeviceActiveLimitBean limitBean);
}
