/*
 * Runs the same three timer operations as AlarmModel2 (list, delete, status change), but always
 * sends the type as DEVICE. The list is fetched with the group id given at construction passed as
 * the task name. Each result is posted as a Message to the model's handler: what 99/100 for the
 * list, 97/98 for delete and 95/96 for a status change. The timer id travels between these calls
 * in the bean's groupId field.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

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

@Deprecated
public class AlarmModelLegacy extends BaseModel implements IAlarmModel {
    /**
     * Sent to getTimerList as its first argument, the task name.
     */
    private String groupId;
    /**
     * The device id used by every SDK call in this model.
     */
    private String devId;

    public AlarmModelLegacy(Context context, SafeHandler safeHandler, String groupId, String devId) {
        super(context, safeHandler);
        this.groupId = groupId;
        this.devId = devId;
    }

    @Override
    public void getAlarmList(String devId) {
        ITuyaCommonTimer timer = TuyaHomeSdk.getTimerInstance();
        // The query is built only from constructor values, this.devId and groupId, with the type
        // fixed to DEVICE.
        timer.getTimerList(groupId, this.devId, TimerDeviceTypeEnum.DEVICE, new ITuyaDataCallback() {
            @Override
            public void onSuccess(Object result) {
                TimerTask timerTask = (TimerTask) result;
                buildAlarmList(timerTask);
            }

            public void buildAlarmList(TimerTask timerTask) {
                ArrayList<AlarmTimerBean> alarmTimerBeans = new ArrayList<>();
                List<Timer> timerList = timerTask.getTimerList();
                // With a null or empty list, an empty list is still posted with what 99.
                if (timerList != null && !timerList.isEmpty()) {
                    for (int i = 0; i < timerList.size(); i++) {
                        Timer t = timerList.get(i);
                        AlarmTimerBean alarmTimerBean = new AlarmTimerBean();
                        alarmTimerBean.setLoops(t.getLoops());
                        alarmTimerBean.setValue(t.getValue());
                        alarmTimerBean.setTime(t.getTime());
                        alarmTimerBean.setStatus(t.getStatus());
                        // The SDK timer id is kept in groupId; removeTimer and updateTimerStatus
                        // send it back to address this timer.
                        alarmTimerBean.setGroupId(t.getTimerId());
                        alarmTimerBean.setAliasName(t.getRemark());
                        alarmTimerBean.setIsAppPush(t.isAppPush());
                        alarmTimerBeans.add(alarmTimerBean);
                    }
                }
                Message message = new Message();
                message.what = 99;
                Bundle bundle = new Bundle();
                // The list rides in the Bundle under key_refresh_data rather than in obj.
                bundle.putParcelableArrayList("key_refresh_data", alarmTimerBeans);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Failure is posted as a Result with what 100.
                Result result = new Result();
                result.errorCode = errorCode;
                result.error = errorMessage;

                Message message = new Message();
                message.what = 100;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void removeTimer(final AlarmTimerBean bean) {
        List<String> groupIdList = new ArrayList<>();
        // The only id in the list is the bean's groupId, the timer id set when the list was built.
        groupIdList.add(bean.getGroupId());
        TuyaHomeSdk.getTimerInstance().updateTimerStatus(devId, TimerDeviceTypeEnum.DEVICE, groupIdList, TimerUpdateEnum.DELETE, new IResultCallback() {

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Both outcome messages are built by MessageFactory: what 98 with the error code
                // and text, or what 97 with the bean.
                Message msg = MessageFactory.createErrorMessage(98, errorCode, errorMessage);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onSuccess() {
                Message message = MessageFactory.createMessageWithObj(97, bean);
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void updateTimerStatus(final AlarmTimerBean bean, final int status) {
        List<String> groupIdList = new ArrayList<>();
        groupIdList.add(bean.getGroupId());
        // Status 0 gives CLOSE; every other value gives OPEN.
        TimerUpdateEnum timerUpdateEnum = status == 0 ? TimerUpdateEnum.CLOSE : TimerUpdateEnum.OPEN;
        TuyaHomeSdk.getTimerInstance().updateTimerStatus(devId, TimerDeviceTypeEnum.DEVICE, groupIdList, timerUpdateEnum, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                // This error message carries the bean along with code 96 and the error text,
                // unlike the delete failure.
                Message msg = MessageFactory.createErrorMessageWithObj(96, errorCode, errorMessage, bean);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onSuccess() {
                // Status is written to the bean only after success, so a failed change leaves the
                // bean as it was.
                bean.setStatus(status);
                Message message = MessageFactory.createMessageWithObj(95, bean);
                mHandler.sendMessage(message);
            }
        });

    }

    /**
     * Left empty; this model creates no helper that needs teardown.
     */
    @Override
    public void onDestroy() {

    }
}
