/*
 * Adds and edits timers for a device or a group through the SDK's timer instance, and sends GROUP
 * when the wrapper's groupId is positive. Each request carries status 1 and an action JSON made
 * from the bean's time and dps value. Results come back only as Messages on the model's handler:
 * what 12 when either call succeeds, 13 when an add fails, 15 when an update fails. An update with
 * no bean or an empty timer id is dropped after a log line.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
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

public class AlarmSettingModel extends BaseModel implements IAlarmSettingModel {
    /**
     * Created with the model and used again only in onDestroy.
     */
    private TimerNoticeBusiness taskManager;

    public AlarmSettingModel(Context context, SafeHandler safeHandler) {
        super(context, safeHandler);
        taskManager = new TimerNoticeBusiness();
    }

    @Override
    public void addTimer(final AlarmTimerWrapperBean wrapper) {
        // The value is inserted unquoted, so time "07:30" with value {"1":true} yields {"time":
        // "07:30","dps":{"1":true}}.
        String action = "{\"time\": " + "\"" + wrapper.getAlarmTimerBean().getTime() + "\"" + ",\"dps\":" + wrapper.getAlarmTimerBean().getValue() + "}";
        // The task name is null, the same name AlarmModel2 passes to getTimerList when listing
        // timers.
        TuyaTimerBuilder timer = new TuyaTimerBuilder.Builder().taskName(null).devId(wrapper.getDevId())
                .deviceType(wrapper.getGroupId() > 0 ? TimerDeviceTypeEnum.GROUP : TimerDeviceTypeEnum.DEVICE)
                .status(1).loops(wrapper.getAlarmTimerBean().getLoops()).aliasName(wrapper.getAlarmTimerBean().getAliasName()).actions(action).appPush(wrapper.getAlarmTimerBean().isIsAppPush()).build();
        TuyaHomeSdk.getTimerInstance().addTimer(timer, new IResultCallback() {
            @Override
            public void onSuccess() {
                L.d("AlarmSettingMedel", "addTimer onSuccess");
                Message message = new Message();
                message.what = 12;
                // Success posts what 12 with the wrapper's bean.
                message.obj = wrapper.getAlarmTimerBean();
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String errorCode, String errMsg) {
                // Failure posts a Result with what 13.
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
        // Returns without posting any message, so the handler gets no reply for a missing bean or
        // an empty timer id.
        if (alarmTimerBean == null || TextUtils.isEmpty(alarmTimerBean.getGroupId())) {
            L.e("AlarmSettingMedel", "alarmTimerBean == null");
            return;
        }
        // The bean is marked 1 before sending, matching the status(1) in the request.
        alarmTimerBean.setStatus(1);
        String action = "{\"time\": " + "\"" + wrapper.getAlarmTimerBean().getTime() + "\"" + ",\"dps\":" + wrapper.getAlarmTimerBean().getValue() + "}";
        // A non-empty but non-numeric groupId still passes the guard and makes parseLong throw
        // NumberFormatException.
        TuyaTimerBuilder timer = new TuyaTimerBuilder.Builder().timerId(Long.parseLong(alarmTimerBean.getGroupId()))
                .devId(wrapper.getDevId())
                .deviceType(wrapper.getGroupId() > 0 ? TimerDeviceTypeEnum.GROUP : TimerDeviceTypeEnum.DEVICE)
                .status(1).loops(wrapper.getAlarmTimerBean().getLoops()).aliasName(wrapper.getAlarmTimerBean().getAliasName()).actions(action).appPush(wrapper.getAlarmTimerBean().isIsAppPush()).build();

        TuyaHomeSdk.getTimerInstance().updateTimer(timer, new IResultCallback() {
            @Override
            public void onSuccess() {
                Message message = new Message();
                // Update success reuses what 12 from addTimer, so by its what code the handler
                // sees it the same way as an add.
                message.what = 12;
                message.obj = wrapper.getAlarmTimerBean();
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String errorCode, String errMsg) {
                // Update failure is posted with what 15 and a Result.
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

    @Override
    public void onDestroy() {
        // The model's teardown is handed on to taskManager.
        taskManager.onDestroy();
    }
}
