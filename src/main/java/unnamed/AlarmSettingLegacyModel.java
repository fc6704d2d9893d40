/*
 * Adds and edits device timers by building a TuyaTimerBuilder from an AlarmTimerWrapperBean and
 * handing it to the SDK's timer instance. The type is always DEVICE and the status always 1. The
 * action sent is a small JSON text joining the bean's time and dps value. Adding files the timer
 * under the task name given to the constructor, while updating addresses it by the numeric id kept
 * in the bean's groupId. Outcomes are posted to the model's handler as what 12/13 for add and
 * 14/15 for update.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.device.builder.TuyaTimerBuilder;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.alarm.model.IAlarmSettingModel;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

@Deprecated
public class AlarmSettingLegacyModel extends BaseModel implements IAlarmSettingModel {
    /**
     * Read only by addTimer; updateTimer finds the timer by id instead.
     */
    private String taskName;

    public AlarmSettingLegacyModel(Context context, SafeHandler safeHandler, String name) {
        super(context, safeHandler);
        taskName = name;
    }

    @Override
    public void addTimer(final AlarmTimerWrapperBean wrapper) {
        // The time is quoted but the value is inserted raw, so getValue must already be JSON text;
        // time "07:30" with value {"1":true} gives {"time": "07:30","dps":{"1":true}}.
        String action = "{\"time\": " + "\"" + wrapper.getAlarmTimerBean().getTime() + "\"" + ",\"dps\":" + wrapper.getAlarmTimerBean().getValue() + "}";
        // Status is fixed at 1, the value updateTimerStatus in the list models maps to OPEN,
        // whatever the bean's own status holds.
        TuyaTimerBuilder timer = new TuyaTimerBuilder.Builder().taskName(taskName).devId(wrapper.getDevId())
                .deviceType(TimerDeviceTypeEnum.DEVICE).actions(action).loops(wrapper.getAlarmTimerBean().getLoops())
                .aliasName(wrapper.getAlarmTimerBean().getAliasName())
                .status(1).appPush(wrapper.getAlarmTimerBean().isIsAppPush()).build();
        TuyaHomeSdk.getTimerInstance().addTimer(timer, new IResultCallback() {
            @Override
            public void onSuccess() {
                Message message = new Message();
                message.what = 12;
                // Success posts what 12 with the wrapper's own bean as obj.
                message.obj = wrapper.getAlarmTimerBean();
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String errorCode, String errMsg) {
                // Failure wraps code and message in a Result posted with what 13.
                Result result = new Result();
                result.errorCode = errorCode;
                result.error = errMsg;
                Message message = new Message();
                message.what = 13;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void updateTimer(final AlarmTimerWrapperBean wrapper) {
        AlarmTimerBean alarmTimerBean = wrapper.getAlarmTimerBean();
        if (alarmTimerBean != null) {
            // Setting status 1 on the bean keeps it in step with the status(1) sent below, so the
            // bean posted on success matches the request.
            alarmTimerBean.setStatus(1);
        }
        String action = "{\"time\": " + "\"" + wrapper.getAlarmTimerBean().getTime() + "\"" + ",\"dps\":" + wrapper.getAlarmTimerBean().getValue() + "}";

        // groupId must parse as a long; an empty or non-numeric id makes parseLong throw
        // NumberFormatException before any SDK call is made.
        TuyaTimerBuilder timer = new TuyaTimerBuilder.Builder().timerId(Long.parseLong(alarmTimerBean.getGroupId()))
                .devId(wrapper.getDevId())
                .deviceType(TimerDeviceTypeEnum.DEVICE)
                .actions(action).loops(wrapper.getAlarmTimerBean().getLoops())
                .aliasName(wrapper.getAlarmTimerBean().getAliasName())
                .status(1).appPush(wrapper.getAlarmTimerBean().isIsAppPush()).build();

        TuyaHomeSdk.getTimerInstance().updateTimer(timer, new IResultCallback() {
            @Override
            public void onSuccess() {
                Message message = new Message();
                message.what = 14;
                // Update success uses what 14 with the bean.
                message.obj = wrapper.getAlarmTimerBean();
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String errorCode, String errMsg) {
                // Update failure uses what 15 with a Result.
                Result result = new Result();
                result.errorCode = errorCode;
                result.error = errMsg;
                Message message = new Message();
                message.what = 15;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Left empty; nothing here needs teardown.
     */
    @Override
    public void onDestroy() {

    }
}
