/*
 * Callback for camera pairing; the code's content arrives as a String for the app to render.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/** Camera pairing by QR code: the code's content, errors, and the camera once it activated. */
public interface ITuyaSmartCameraActivatorListener {
    void onQRCodeSuccess(String qrcodeUrl);

    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean deviceBean);
}
