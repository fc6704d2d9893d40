/*
 * Declares what a pan/tilt model offers: the preset point list with rename and commands, moves and
 * zoom, cloud storage and time-range requests, hooks that take in their results, and device and
 * connection state. Several members have one-letter names whose meaning these signatures do not
 * show.
 */
package com.tuya.smart.camera.blackpanel.model;

import unnamed.CameraView;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;
import java.util.List;
import unnamed.PtzDirection;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import unnamed.ZoomMode;

public interface ICloudPlatformModel {

    /**
     * Takes the device id as an argument, even though getDevId also exists.
     */
    void requestPointList(String devId);

    List<CloudPlatformPointsBean> getPointList();

    /**
     * position is passed alongside mpId; the final modifiers bind nothing in an implementation.
     */
    void renamePoint(final String pointName, String mpId, final int position);

    void sendPointCommand(String mpId);

    void c(String name);

    void c();

    boolean d();


    void stopPtz();

    void f();

    boolean g();

    boolean h();

    boolean i();

    void requestCloudStorageUrl();

    void requestLastDayTimeRange();

    List<TimeRangeBean> getTimeRanges();

    void onDestroy();

    boolean m();

    void startZoom(ZoomMode mode);

    boolean n();

    void stopZoom();

    boolean isResumed();

    /**
     * These three methods take results in, unlike the request methods above, which return nothing.
     */
    void onGetTimeRange(int position, List<TimeRangeBean> response);

    void onGetCloudStorageStateSuc(int type);

    void onGetCloudStorageStateFailed(int errorCode, String error);

    boolean isConnect();

    boolean isInitCamera();

    boolean isShare();

    void startPtz(CameraView p0);

    String getDevId();

    String getUUID();

    boolean inOnline();

}
