/*
 * Declares what the pan/tilt presenter reports to its page: cruise mode and schedule, errors,
 * failure and timeout, flags passed as untyped Objects, time ranges and the point list.
 */
package com.tuya.smart.camera.blackpanel.view;

import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;
import unnamed.CruiseMode;
import java.util.List;
import unnamed.ScheduleMode;
import com.tuya.smart.camera.base.bean.TimeRangeBean;

public interface ICameraCloudPlatformView {

    void showCruiseMode(CruiseMode p0);

    void showScheduleMode(ScheduleMode p0, String p1);

    void showError(CameraCloudPlatformError p0);

    /**
     * c(String) and c(boolean) are told apart only by argument type.
     */
    void c(String p0);

    void showFailure();

    void c(boolean p0);

    void a(int p0);

    void showTimeout();

    void d(boolean p0);

    /**
     * The value is untyped; CameraCloudPlatformActivity counts only Boolean.TRUE as on.
     */
    void showCruiseEnabled(Object p0);

    void showTimeRanges(List<TimeRangeBean> p0);

    void showPoints(List<CloudPlatformPointsBean> p0);

    void showAudioEnabled(Object p0);
}
