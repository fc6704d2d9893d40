/*
 * Model of a camera's function list for the device given by getDevId, dealing in ICameraFunc,
 * CameraCloudPlatformError and NightVisionMode values.
 */
package com.tuya.smart.ipc.old.panelmore.model;

import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;
import unnamed.NightVisionMode;

public interface ICameraFuncModel {

    ICameraFunc a(String p0);

    CameraCloudPlatformError b();

    String getDevId();

    void a(NightVisionMode p0);
}
