package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;
import com.tuya.smart.camera.base.func.ICameraFunc;
import unnamed.MatchMode;

public interface ICameraSettingChime extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    int c();

    void b(int p0);

    void a(String p0, int p1);

    Object d();

    String getDevId();

    void a(MatchMode p0);

    CameraCloudPlatformError b();

    void a(int ringVolume);

    void a(String funcKey, ICameraFunc.a actionType, boolean srcValue);

    void a(CameraCloudPlatformError p0);
}
