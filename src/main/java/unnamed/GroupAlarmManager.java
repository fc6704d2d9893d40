/*
 * Offers group timer listing, creation and editing through the home SDK, reporting to
 * caller-supplied callbacks instead of a handler. Each method addresses the group by its id as a
 * decimal string with the GROUP device type. Every callback may be null, in which case the result
 * is dropped. A timer's id travels in the AlarmTimerBean groupId field: getGroupAlarms fills it
 * and updateGroupAlarm parses it back. The NetworkBusiness created in the constructor is touched
 * only by destroy.
 */
package unnamed;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.device.builder.TuyaTimerBuilder;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ICreateGroupAlarmCallback;
import com.tuya.smart.sdk.api.IGetGroupAlarmCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;

public class GroupAlarmManager {
    private NetworkBusiness timerModel;
    public GroupAlarmManager() {
        timerModel = new NetworkBusiness();
    }

    public void getGroupAlarms(final long groupId, final IGetGroupAlarmCallback iGetGroupAlarmCallback) {
        // ownerId is passed as null, so only the group id string and the GROUP type select the
        // timers.
        TuyaHomeSdk.getTimerInstance().getTimerList(null, groupId + "", TimerDeviceTypeEnum.GROUP, new ITuyaDataCallback<TimerTask>() {

            @Override
            public void onSuccess(TimerTask result) {
                handleTimerTask(result);
            }

            // Maps each timer as the handler-based list does, with the timer id into groupId and
            // the remark into the alias name. A null or empty timer list yields an empty list
            // passed to onSuccess, not an error.
            private void handleTimerTask(TimerTask result) {
                ArrayList<AlarmTimerBean> dataList = new ArrayList<>();
                if (result.getTimerList() != null && !result.getTimerList().isEmpty()) {
                    for (int i = 0; i < result.getTimerList().size(); i++) {
                        AlarmTimerBean timerBean = new AlarmTimerBean();
                        timerBean.setLoops(result.getTimerList().get(i).getLoops());
                        timerBean.setValue(result.getTimerList().get(i).getValue());
                        timerBean.setTime(result.getTimerList().get(i).getTime());
                        timerBean.setStatus(result.getTimerList().get(i).getStatus());
                        timerBean.setGroupId(result.getTimerList().get(i).getTimerId());
                        timerBean.setIsAppPush(result.getTimerList().get(i).isAppPush());
                        timerBean.setAliasName(result.getTimerList().get(i).getRemark());
                        dataList.add(timerBean);
                    }
                }
                if (iGetGroupAlarmCallback != null) {
                    iGetGroupAlarmCallback.onSuccess(dataList);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (iGetGroupAlarmCallback != null) {
                    iGetGroupAlarmCallback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    public void createGroupAlarm(long groupId, AlarmTimerBean alarmTimerBean, final ICreateGroupAlarmCallback iCreateGroupAlarmCallback) {
		// The caller's bean is marked enabled in place before the request is built.
		alarmTimerBean.setStatus(1);
		// The value is inserted unquoted, so it must already be JSON; for example, time 07:30 and
		// value {"2":false} give {"time": "07:30","dps":{"2":false}}.
		String cmd = "{\"time\": \"" + alarmTimerBean.getTime() + "\",\"dps\":" + alarmTimerBean.getValue() + "}";
		// Group timers are created with no task name and with push disabled, whatever the bean's
		// isAppPush says.
		TuyaTimerBuilder groupInfo = new TuyaTimerBuilder.Builder()
				.taskName(null)//定时任务名称
				.devId(groupId+"")//定时任务关联的设备ID
				.actions(cmd)//定时任务控制指令
				.deviceType(TimerDeviceTypeEnum.GROUP)//定时任务设备类型
				.status(1)//定时任务默认状态
				.loops(alarmTimerBean.getLoops())//定时任务的loop
				.aliasName(alarmTimerBean.getAliasName())//定时任务别名
				.appPush(false)//定时任务是否需要推送
				.build();
		//向设备添加定时功能
		TuyaHomeSdk.getTimerInstance().addTimer(groupInfo, new IResultCallback() {
			@Override
			public void onError(String errorCode, String errorMessage) {
				if (iCreateGroupAlarmCallback != null) {
					iCreateGroupAlarmCallback.onError(errorCode, errorMessage);
				}
			}

			@Override
			public void onSuccess() {
				if (iCreateGroupAlarmCallback != null) {
					// onSuccess always receives the constant 0; the new timer's id is not read
					// from the SDK here.
					iCreateGroupAlarmCallback.onSuccess(0);
				}
			}
		});
    }

    public void updateGroupAlarm(long groupId, final AlarmTimerBean bean, final IResultStatusCallback iResultStatusCallback) {
        if (bean != null) {
            bean.setStatus(1);
        }
        String cmd = "{\"time\": \"" + bean.getTime() + "\",\"dps\":" + bean.getValue() + "}";
        // bean.getGroupId() must hold a numeric timer id, as filled in by getGroupAlarms, or
        // Long.parseLong throws before the request is sent.
        TuyaTimerBuilder timer = new TuyaTimerBuilder.Builder().timerId(Long.parseLong(bean.getGroupId()))
                .taskName(null).devId(groupId + "").actions(cmd).deviceType(TimerDeviceTypeEnum.GROUP)
                .status(1).aliasName(bean.getAliasName()).loops(bean.getLoops()).appPush(false).build();
        TuyaHomeSdk.getTimerInstance().updateTimer(timer, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (iResultStatusCallback != null) {
                    iResultStatusCallback.onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess() {
                if (iResultStatusCallback != null) {
                    iResultStatusCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Releases the NetworkBusiness through its onDestroy; the timer requests above do not use it.
     */
    public void destroy() {
        if (timerModel != null) {
            timerModel.onDestroy();
        }
    }
}
