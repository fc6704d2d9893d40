package com.tuya.smart.camera.blackpanel.view;

import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;
import unnamed.CruiseMode;
import java.util.List;
import unnamed.ScheduleMode;
import com.tuya.smart.camera.base.bean.TimeRangeBean;

public interface ICameraCloudPlatformView {

    void a(CruiseMode p0);

    void a(ScheduleMode p0, String p1);

    void a(CameraCloudPlatformError p0);

    void c(String p0);

    void b();

    void c(boolean p0);

    void a(int p0);

    void a();

    void d(boolean p0);

    void b(Object p0);

    void b(List<TimeRangeBean> p0);

    void a(List<CloudPlatformPointsBean> p0);

    void a(Object p0);
}
