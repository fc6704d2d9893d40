/*
 * Works like DeviceInfoRepository but takes the numeric group id and no extra key; success gives
 * the new icon address.
 */
package com.tuya.smart.panel.base.interactor.repository;

import java.io.File;

/**
 * Stores a group's picture in the cloud.
 */
public interface GroupInfoRepository {

    interface UploadGroupImgCallback {
        void onSuccess(String newIcon);

        void onFailure();
    }

    void uploadGroupImg(long groupId, File imgFile, UploadGroupImgCallback callback);
}
