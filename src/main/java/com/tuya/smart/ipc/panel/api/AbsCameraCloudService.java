/*
 * Cloud storage service for a camera. Callers register a CameraCloudServiceListener, then ask for
 * a device's storage state or its last-day time ranges, and the answers come through that
 * listener's callbacks. onGetTimeRange carries a sessionId, just as getLastDayTimeRange takes one.
 */
package com.tuya.smart.ipc.panel.api;

import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.Service2;

/**
 * Service for a camera's cloud storage: whether the device has a cloud-storage plan, and the time
 * ranges recorded on the last day. Results go to the registered listeners.
 */
public abstract class AbsCameraCloudService extends Service2 {

    public abstract void registerCameraCloudServiceListener(CameraCloudServiceListener listener);

    public abstract void unregisterCameraCloudServiceListener(CameraCloudServiceListener listener);

    public abstract void queryCloudServiceStatus(DeviceBean deviceBean);

    public abstract void getLastDayTimeRange(DeviceBean deviceBean, int sessionId);
}
