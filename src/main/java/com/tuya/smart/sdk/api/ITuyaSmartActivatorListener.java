/*
 * onStep's data is typed Object because its kind depends on the step, so callers must cast it
 * according to the step name.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Progress of a pairing session: errors ("1006" time out, "1007" per-device errors as JSON),
 * steps ("device_find" with the device id, "device_bind_success" with the DeviceBean) and each
 * device that came online.
 */
public interface ITuyaSmartActivatorListener {
    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean devResp);

    void onStep(String step, Object data);
}
