/*
 * Asynchronous upload of a device picture file under a key; the callback gets either the new icon
 * address or a failure with no reason.
 */
package com.tuya.smart.panel.base.interactor.repository;

import java.io.File;

/**
 * Stores a device's picture in the cloud.
 */
public interface DeviceInfoRepository {

    interface UploadDeviceImgCallback {
        void onSuccess(String newIcon);

        void onFailure();
    }

    void uploadDeviceImg(String devId, String key, File imgFile, UploadDeviceImgCallback callback);
}
