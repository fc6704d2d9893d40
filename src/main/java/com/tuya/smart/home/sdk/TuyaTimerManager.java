/*
 * Passes timer requests for a device or group to TimerDpsApi and turns its answers into the app's
 * callbacks. The add, update and status calls share one adapter that reports only success or the
 * cloud's error. The list call wraps the returned timers in a TimerTask named after the requested
 * task. Every callback may be null.
 */
package com.tuya.smart.home.sdk;

import com.tuya.sdk.device.TimerDpsApi;
import com.tuya.sdk.timer.bean.CommonTimerInnerBean;
import com.tuya.smart.android.device.builder.TuyaTimerBuilder;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.List;

/**
 * Timers of devices and groups, kept by the cloud (TimerDpsApi).
 */
public class TuyaTimerManager implements com.tuya.smart.sdk.api.ITuyaCommonTimer {

    /**
     * One client for all calls of this manager; each call passes its own result listener.
     */
    private final TimerDpsApi api = new TimerDpsApi();

    /**
     * Adapts a Boolean answer to IResultCallback. The cloud's error code and message go to
     * onError, and any success goes to onSuccess without looking at bizResult. A null callback
     * makes the call fire-and-forget.
     */
    private static Business.ResultListener<Boolean> listener(final IResultCallback callback) {
        return new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };
    }

    /**
     * TimerDpsApi sends its timerTime argument as the days and its loops argument as the status,
     * so the builder's loops and status go in those places.
     */
    public void addTimer(TuyaTimerBuilder builder, IResultCallback callback) {
        api.addTimerDps(builder.getTaskName(), builder.getDevId(), builder.getDeviceType(), builder.getLoops(),
                builder.getStatus(), builder.getActions(), builder.isAppPush(), builder.getAliasName(), listener(callback));
    }

    public void updateTimer(TuyaTimerBuilder builder, IResultCallback callback) {
        // Takes the same argument order as addTimer, but names the existing timer by its timer id
        // where addTimer gives a task name.
        api.updateTimerDps(builder.getTimerId(), builder.getDevId(), builder.getDeviceType(), builder.getLoops(),
                builder.getStatus(), builder.getActions(), builder.isAppPush(), builder.getAliasName(), listener(callback));
    }

    public void updateTimerStatus(String id, TimerDeviceTypeEnum type, List<String> timerIds, TimerUpdateEnum update, IResultCallback callback) {
        // Applies one change, chosen by the update value, to all listed timer ids of the device or
        // group in a single request.
        api.batchUpdateTimerStatus(id, type, timerIds, update, listener(callback));
    }

    public void getTimerList(final String taskName, String id, TimerDeviceTypeEnum type, final ITuyaDataCallback<TimerTask> callback) {
        api.listTimerDps(taskName, id, type, new Business.ResultListener<CommonTimerInnerBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CommonTimerInnerBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CommonTimerInnerBean bizResult, String apiName) {
                // The task name comes from the request, not from the answer. When the answer or
                // its timer list is null, the task is still delivered with its name but without a
                // timer list set.
                TimerTask task = new TimerTask();
                task.setTaskName(taskName);
                if (bizResult != null && bizResult.getTimers() != null) {
                    task.setTimerList(bizResult.getTimers());
                }
                if (callback != null) {
                    callback.onSuccess(task);
                }
            }
        });
    }
}
