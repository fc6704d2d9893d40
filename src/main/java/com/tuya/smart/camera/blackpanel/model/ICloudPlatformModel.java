package com.tuya.smart.camera.blackpanel.model;

import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;
import unnamed.CameraView;
import java.util.List;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import unnamed.ZoomMode;

import unnamed.PtzDirection;

public interface ICloudPlatformModel {

    boolean isShare();

    void a(ZoomMode p0);

    void o();

    boolean p();

    CameraCloudPlatformError b();

    List<TimeRangeBean> l();

    void b(String p0);

    void a(String p0, String p1, int p2);

    boolean g();

    boolean h();

    boolean i();

    void a(CameraView p0);

    void e();

    String getDevId();

    void c();

    boolean d();

    void j();

    int getUUID();

    void k();

    boolean m();

    boolean n();

    boolean inOnline();

    void f();

    void onDestroy();

    void c(String p0);

    void a(String devId);

    void a(PtzDirection direction);

    boolean isConnect();

    boolean isInitCamera();
}
