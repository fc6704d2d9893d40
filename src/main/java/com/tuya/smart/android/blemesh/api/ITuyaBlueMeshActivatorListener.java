/*
 * Results for one device are keyed by mac, so a single run can call onSuccess and onError several
 * times before onFinish.
 */
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * What a mesh activator reports: each device bound (by its mac), each device that failed, and the
 * end of the whole run.
 */
public interface ITuyaBlueMeshActivatorListener {
    void onSuccess(String mac, DeviceBean deviceBean);

    void onError(String mac, String errorCode, String errorMsg);

    void onFinish();
}
