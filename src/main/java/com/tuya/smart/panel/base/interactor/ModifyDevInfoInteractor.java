/*
 * Asynchronous device-picture calls. uploadDeviceImg sends a picture file under a key and answers
 * through the nested ModifyDeviceImgCallback; the two icon queries answer through the SDK's
 * ITuyaDataCallback.
 */
package com.tuya.smart.panel.base.interactor;

import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.io.File;

/**
 * Changes a device's picture and asks about its icon.
 */
public interface ModifyDevInfoInteractor {

    interface ModifyDeviceImgCallback {
        /** The new picture's address. */
        void onSuccess(String newIcon);

        /**
         * Carries no reason for the failure.
         */
        void onFailure();
    }

    void uploadDeviceImg(String devId, String key, File imgFile, ModifyDeviceImgCallback callback);

    /** Whether the device still shows its product's icon. */
    void queryDefaultIcon(String devId, ITuyaDataCallback<Boolean> callback);

    /** The product's current icon. */
    void queryNewIcon(String devId, ITuyaDataCallback<String> callback);
}
