/*
 * Interactor-level counterpart of GroupInfoRepository.uploadGroupImg with its own callback type; a
 * failure carries no reason.
 */
package com.tuya.smart.panel.base.interactor.repository;

import java.io.File;

/**
 * Changes a group's picture.
 */
public interface ModifyGroupInfoInteractor {

    interface ModifyGroupImgCallback {
        /** The new picture's address. */
        void onSuccess(String newIcon);

        void onFailure();
    }

    void uploadGroupImg(long groupId, File imgFile, ModifyGroupImgCallback callback);
}
