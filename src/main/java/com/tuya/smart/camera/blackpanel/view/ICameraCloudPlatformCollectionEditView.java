package com.tuya.smart.camera.blackpanel.view;

import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;

public interface ICameraCloudPlatformCollectionEditView {

    void a();

    void a(CameraCloudPlatformError p0);
}
