/*
 * Wraps the home SDK's timer API for one device or one group and reports each result to the
 * SafeHandler given at construction as a Message, not as a return value. The constructor fixes the
 * target id once. A nonzero groupId that names a known group replaces devId, so every later call
 * addresses the group. Each method resolves the device type from that id, sends its request and,
 * in the SDK callback, posts a Message whose what code and payload tell the handler which
 * operation finished and how. Timer ids travel in the AlarmTimerBean groupId field: getAlarmList
 * writes them there, and removeTimer and updateTimerStatus read them back.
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
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Model level abstraction to timer
 */
public class DpAlarmModel extends BaseModel implements IAlarmModel {
    /**
     * Target id for every call; once the constructor has run, it holds the group id as a string
     * when the group exists.
     */
    private String devId;
    private String ownerId;
    /**
     * Zero means no group; any other value is checked against the SDK's cached groups in the
     * constructor.
     */
    private long groupId;

    public DpAlarmModel(Context context, SafeHandler handler, String ownerId, String devId, long groupId) {
        super(context, handler);
        this.ownerId = ownerId;
        this.devId = devId;
        this.groupId = groupId;
        // Example: groupId 42 with a known group sets devId to "42", which resolveDeviceType later
        // parses and resolves to GROUP. If the group or device is not found, only an error is
        // logged and the ids are kept as given.
        if (groupId != 0) {
            if (TuyaHomeSdk.getDataInstance().getGroupBean(groupId) == null) {
                L.e("NewDpAlarmModle", groupId + " is not exit");
            } else {
                this.devId = String.valueOf(this.groupId);
            }
        } else {
            if (TuyaHomeSdk.getDataInstance().getDeviceBean(devId) == null) {
                L.e("NewDpAlarmModle", this.devId + " is not exit");
            }
        }
    }

    @Override
    public void getAlarmList(String s) {
        // The list comes back asynchronously: nothing is returned here, and the result reaches
        // mHandler from handleTimerTask or onError.
        TuyaHomeSdk.getTimerInstance().getTimerList(ownerId, devId, resolveDeviceType(devId), new ITuyaDataCallback<TimerTask>() {

            @Override
            public void onSuccess(TimerTask result) {
                handleTimerTask(result);
            }

            // Copies each SDK timer into an AlarmTimerBean, storing the timer id through
            // setGroupId and the remark as the alias name. A null or empty timer list still posts
            // what 99 with an empty list under key_refresh_data, so the handler gets a reply on
            // every success.
            private void handleTimerTask(TimerTask result) {
                ArrayList dataList = new ArrayList<>();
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
                Message message = new Message();
                message.what = 99;
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("key_refresh_data", dataList);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // A failure posts what 100 with a Result holding the SDK's code and message in
                // place of the list.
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
        // The SDK call takes a list of timer ids; here it carries just the one read from the
        // bean's groupId field.
        List<String> delList = new ArrayList<>();
        delList.add(bean.getGroupId());
        TuyaHomeSdk.getTimerInstance().updateTimerStatus(devId, resolveDeviceType(devId), delList, TimerUpdateEnum.DELETE, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                Message message = MessageFactory.createErrorMessage(98, errorCode, errorMessage);
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess() {
                // On success the removed bean itself is sent back with what 97; a failure posts 98
                // carrying only the error.
                Message message = MessageFactory.createMessageWithObj(97, bean);
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void updateTimerStatus(final AlarmTimerBean bean, final int status) {
        List<String> openList = new ArrayList<>();
        openList.add(bean.getGroupId());
        // Status 0 closes the timer and any other value opens it: 0 gives CLOSE, while 1 or 2 both
        // give OPEN.
        TimerUpdateEnum updateEnum = status == 0 ? TimerUpdateEnum.CLOSE : TimerUpdateEnum.OPEN;
        TuyaHomeSdk.getTimerInstance().updateTimerStatus(devId, resolveDeviceType(devId), openList, updateEnum, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                // On failure the bean goes back unchanged with the error, so its status still
                // shows the value from before the request.
                Message message = MessageFactory.createErrorMessageWithObj(96, errorCode, errorMessage, bean);
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess() {
                // The bean's status is set only after the SDK confirms, to the exact status
                // requested, and the bean is then sent back with what 95.
                bean.setStatus(status);
                Message message = MessageFactory.createMessageWithObj(95, bean);
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Returns GROUP only when the id parses as a long and names a cached group. A non-numeric id,
     * such as a device id, falls into the catch and stays DEVICE, as does a numeric id with no
     * matching group.
     */
    private TimerDeviceTypeEnum resolveDeviceType(String temp) {
        TimerDeviceTypeEnum timerDeviceTypeEnum = TimerDeviceTypeEnum.DEVICE;
        try {
            Long id = Long.parseLong(temp);

            if (TuyaHomeSdk.getDataInstance().getGroupBean(id) != null) {
                timerDeviceTypeEnum = TimerDeviceTypeEnum.GROUP;
            }
        } catch (NumberFormatException exception) {
            L.e("NewDpAlarmModle", "String to Long failed,it's a device");
        }
        return timerDeviceTypeEnum;
    }
}
