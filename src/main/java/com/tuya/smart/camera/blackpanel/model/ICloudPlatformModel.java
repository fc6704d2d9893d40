package com.tuya.smart.camera.blackpanel.model;

import unnamed.CameraView;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;
import java.util.List;
import unnamed.PtzDirection;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import unnamed.ZoomMode;

public interface ICloudPlatformModel {

    void a(String devId);

    List<CloudPlatformPointsBean> b();

    void a(final String pointName, String mpId, final int position);

    void b(String mpId);

    void c(String name);

    void c();

    boolean d();


    void e();

    void f();

    boolean g();

    boolean h();

    boolean i();

    void j();

    void k();

    List<TimeRangeBean> l();

    void onDestroy();

    boolean m();

    void a(ZoomMode mode);

    boolean n();

    void o();

    boolean p();

    void onGetTimeRange(int position, List<TimeRangeBean> response);

    void onGetCloudStorageStateSuc(int type);

    void onGetCloudStorageStateFailed(int errorCode, String error);

    boolean isConnect();

    boolean isInitCamera();

    boolean isShare();

    void a(CameraView p0);

    String getDevId();

    String getUUID();

    boolean inOnline();

}
