package com.tuya.smart.camera.blackpanel.view;

import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;

import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;

import java.util.List;

public interface ICameraCloudPlatformCollectionEditView {

    void a();

    void a(CameraCloudPlatformError p0);

    void a(List<CloudPlatformPointsBean> p0);
}
