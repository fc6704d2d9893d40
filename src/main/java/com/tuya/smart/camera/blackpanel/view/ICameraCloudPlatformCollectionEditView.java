/*
 * Declares what the preset edit page shows: the points, an error, and a(), which
 * CloudPlatformCollectionEditActivity leaves empty.
 */
package com.tuya.smart.camera.blackpanel.view;

import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;

import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;

import java.util.List;

public interface ICameraCloudPlatformCollectionEditView {

    void a();

    void showError(CameraCloudPlatformError p0);

    void showPoints(List<CloudPlatformPointsBean> p0);
}
