/*
 * Answers from the cloud storage service: a storage state, a failure with its code and message, or
 * time ranges tagged with a session id.
 */
package com.tuya.smart.ipc.panel.api;

import com.tuya.smart.camera.base.bean.TimeRangeBean;
import java.util.List;

public interface CameraCloudServiceListener {

    void onGetCloudStorageStateSuc(int state);

    void onGetCloudStorageStateFailed(int code, String error);

    void onGetTimeRange(int sessionId, List<TimeRangeBean> timeRanges);
}
