/*
 * Success hands back the DeviceBean of the registered node; failure gives a code and a message.
 */
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.DeviceBean;

/** Outcome of registering a mesh node in the cloud as a device of its mesh. */
public interface IAddSubDevCallback {
    void onSuccess(DeviceBean deviceBean);

    void onError(String errorCode, String errorMsg);
}
