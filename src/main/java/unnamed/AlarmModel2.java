/*
 * Loads, deletes and switches on or off the timers of one device or group through the SDK's shared
 * timer instance. Every outcome is posted as a Message to the model's handler, never returned:
 * what 99/100 for the list, 97/98 for delete and 95/96 for a status change. Before each SDK call,
 * resolveDeviceType decides whether the id is sent as DEVICE or GROUP. The bean's groupId field
 * carries the SDK timer id from the list to the later delete and status calls, which is how those
 * calls address one timer.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;
import com.tuya.smart.panel.alarm.model.IAlarmModel;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaCommonTimer;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;

public class AlarmModel2 extends BaseModel implements IAlarmModel {
    /**
     * Id given at construction; removeTimer and updateTimerStatus send this one to the SDK, while
     * getAlarmList uses the id passed to it.
     */
    private String devId;
    /**
     * Created with the model and touched again only in onDestroy.
     */
    private TimerNoticeBusiness taskManager;

    public AlarmModel2(Context context, SafeHandler safeHandler, String devId) {
        super(context, safeHandler);
        this.devId = devId;
        taskManager = new TimerNoticeBusiness();
    }

    @Override
    public void getAlarmList(String devId) {
        ITuyaCommonTimer timer = TuyaHomeSdk.getTimerInstance();
        // The timer list is always requested with a null task name. The type is resolved from
        // the id, as in the delete and status calls below.
        timer.getTimerList(null, devId, resolveDeviceType(devId), new ITuyaDataCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast expects the SDK to deliver a TimerTask here; any other result type
                // would throw ClassCastException inside the callback.
                TimerTask timerTask = (TimerTask) result;
                buildAlarmList(timerTask);
            }

            // Copies each SDK Timer into a new AlarmTimerBean field by field, with the remark
            // becoming aliasName, then posts the whole list in one message.
            public void buildAlarmList(TimerTask timerTask) {
                ArrayList<AlarmTimerBean> alarmTimerBeans = new ArrayList<>();
                List<Timer> timerList = timerTask.getTimerList();
                // A null or empty list still reaches the post below, so the handler gets what 99
                // with an empty list instead of no message at all.
                if (timerList != null && !timerList.isEmpty()) {
                    for (int i = 0; i < timerList.size(); i++) {
                        Timer t = timerList.get(i);
                        AlarmTimerBean alarmTimerBean = new AlarmTimerBean();
                        alarmTimerBean.setLoops(t.getLoops());
                        alarmTimerBean.setValue(t.getValue());
                        alarmTimerBean.setTime(t.getTime());
                        alarmTimerBean.setStatus(t.getStatus());
                        // The SDK timer id is stored in the bean's groupId; removeTimer and
                        // updateTimerStatus read it back to name the timer to change.
                        alarmTimerBean.setGroupId(t.getTimerId());
                        alarmTimerBean.setAliasName(t.getRemark());
                        alarmTimerBean.setIsAppPush(t.isAppPush());
                        alarmTimerBeans.add(alarmTimerBean);
                    }
                }
                Message message = new Message();
                message.what = 99;
                Bundle bundle = new Bundle();
                // The list goes in the message's Bundle under key_refresh_data, not in obj, so the
                // handler must read it with getParcelableArrayList and that key.
                bundle.putParcelableArrayList("key_refresh_data", alarmTimerBeans);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Message msg = new Message();
                Result result = new Result();
                // The error code and text are wrapped in a Result and posted as obj with what 100.
                result.error = errorMessage;
                result.errorCode = errorCode;
                msg.what = 100;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void removeTimer(final AlarmTimerBean bean) {
        // The SDK call takes a list of timer ids; here it holds exactly one, the bean's groupId
        // turned into a string.
        List<String> groupIdList = new ArrayList<>();
        groupIdList.add(bean.getGroupId() + "");
        TuyaHomeSdk.getTimerInstance().updateTimerStatus(devId, resolveDeviceType(devId), groupIdList, TimerUpdateEnum.DELETE, new IResultCallback() {

            @Override
            public void onError(String errorCode, String errorMessage) {
                Message msg = new Message();
                Result result = new Result();
                result.error = errorMessage;
                result.errorCode = errorCode;
                // Failure posts what 98 with a Result, while success below posts what 97 with the
                // same bean that was passed in.
                msg.what = 98;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onSuccess() {
                Message message = new Message();
                message.what = 97;
                message.obj = bean;
                mHandler.sendMessage(message);
            }
        });

    }

    @Override
    public void updateTimerStatus(final AlarmTimerBean bean, final int status) {
        List<String> groupIdList = new ArrayList<>();
        groupIdList.add(bean.getGroupId() + "");
        // Status 0 maps to CLOSE, and any other value, such as 1 or -1, maps to OPEN.
        TimerUpdateEnum timerUpdateEnum = status == 0 ? TimerUpdateEnum.CLOSE : TimerUpdateEnum.OPEN;
        TuyaHomeSdk.getTimerInstance().updateTimerStatus(devId, resolveDeviceType(devId), groupIdList, timerUpdateEnum, new IResultCallback() {

            @Override
            public void onError(String errorCode, String errorMessage) {
                Message msg = new Message();
                Result result = new Result();
                result.error = errorMessage;
                result.errorCode = errorCode;
                msg.what = 96;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onSuccess() {
                // The bean's status changes only after the SDK confirms; on error it keeps its old
                // value and what 96 is posted instead.
                bean.setStatus(status);
                Message message = MessageFactory.createMessageWithObj(95, bean);
                mHandler.sendMessage(message);
            }
        });
    }

    // A numeric id that matches a known group is treated as a group, anything else as a device
    private TimerDeviceTypeEnum resolveDeviceType(String devId) {
        // Trace: "ab12" makes parseLong throw, which is caught and logged, leaving DEVICE; a null
        // id throws NumberFormatException the same way; "1234" becomes GROUP only if
        // getGroupBean(1234) returns non-null.
        TimerDeviceTypeEnum type = TimerDeviceTypeEnum.DEVICE;
        try {
            if (TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(devId)) != null) {
                type = TimerDeviceTypeEnum.GROUP;
            }
        } catch (NumberFormatException e) {
            L.e("AlarmModel", "String to Long failed,it's a device");
        }
        return type;
    }

    @Override
    public void onDestroy() {
        // The model's teardown is handed on to taskManager.
        taskManager.onDestroy();
    }
}
