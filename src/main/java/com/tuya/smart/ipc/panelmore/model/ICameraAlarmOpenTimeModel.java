package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;

public interface ICameraAlarmOpenTimeModel {

    String e();

    boolean c();

    boolean d();

    CameraCloudPlatformError b();

    void b(boolean p0);

    void a(String p0);
}
