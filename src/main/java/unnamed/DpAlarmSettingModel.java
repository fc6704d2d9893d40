/*
 * Creates and edits timers through the home SDK and separately queries a timer notice flag.
 * addTimer and updateTimer build the same action JSON and target id from an AlarmTimerWrapperBean
 * and send it through the SDK's timer instance. They then post the outcome to the SafeHandler as a
 * Message carrying either the timer bean or a Result. queryAlarmResult instead returns an RxJava
 * Observable around the TimerNoticeBusiness request, so its result goes to the subscriber rather
 * than to the handler. The task name given at construction is used only when adding a timer.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.device.builder.TuyaTimerBuilder;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.constant.TimerTypeEnum;
import com.tuya.smart.panel.alarm.model.IAlarmSettingModel;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DpAlarmSettingModel extends BaseModel implements IAlarmSettingModel {
    private String taskName;
    /**
     * Created once per model and reused by every queryAlarmResult subscription.
     */
    private final TimerNoticeBusiness business;

    public DpAlarmSettingModel(Context context, SafeHandler handler, String timeName) {
        super(context, handler);
        this.taskName = timeName;
        business = new TimerNoticeBusiness();
    }

    @Override
    public void addTimer(final AlarmTimerWrapperBean wrapperBean) {
        // The timer value is inserted raw, so it must already be a JSON object: time 08:00 with
        // value {"1":true} gives {"time": "08:00","dps":{"1":true}}.
        String cmd = "{\"time\": \"" + wrapperBean.getAlarmTimerBean().getTime() + "\",\"dps\":" + wrapperBean.getAlarmTimerBean().getValue() + "}";
        TimerDeviceTypeEnum deviceType;
        // Any groupId above zero targets the group, addressed by its id as a decimal string, so 42
        // gives "42"; zero or a negative id targets the device by devId.
        if (wrapperBean.getGroupId() > 0) {
            deviceType = TimerDeviceTypeEnum.GROUP;
        } else {
            deviceType = TimerDeviceTypeEnum.DEVICE;
        }
        String temp = deviceType == TimerDeviceTypeEnum.GROUP ? wrapperBean.getGroupId() + "" : wrapperBean.getDevId();
        // New timers are always created enabled with status 1, whatever status the bean holds.
        TuyaTimerBuilder timerInfo = new TuyaTimerBuilder.Builder()
                .taskName(taskName)
                .devId(temp)//定时任务关联的设备ID
                .deviceType(deviceType)//定时任务设备类型
                .actions(cmd)//定时任务控制指令
                .loops(wrapperBean.getAlarmTimerBean().getLoops())//定时任务的loop
                .aliasName(wrapperBean.getAlarmTimerBean().getAliasName())//定时任务别名
                .status(1)//定时任务默认状态
                .appPush(wrapperBean.getAlarmTimerBean().isIsAppPush())//定时任务是否需要推送
                .build();
        TuyaHomeSdk.getTimerInstance().addTimer(timerInfo, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Success posts what 12 with the bean that was sent; failure posts 13 with a
                // Result holding the SDK's code and message.
                Message message = new Message();
                message.what = 12;
                message.obj = wrapperBean.getAlarmTimerBean();
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Result result = new Result();
                result.errorCode = errorCode;
                result.error = errorMessage;
                Message message = new Message();
                message.what = 13;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void updateTimer(final AlarmTimerWrapperBean wrapperBean) {
        AlarmTimerBean timerBean = wrapperBean.getAlarmTimerBean();
        // With no timer bean there is nothing to update: the method logs and returns without
        // posting any message, so the handler gets no reply.
        if (timerBean == null) {
            L.e("NewDpAlarmSettingModel", "alarmTimerBean == null");
            return;
        }
        if (timerBean != null) {
            // The caller's bean is marked enabled in place before the request, so it shows status
            // 1 even if the update then fails.
            timerBean.setStatus(1);
        }
        String cmd = "{\"time\": \"" + wrapperBean.getAlarmTimerBean().getTime() + "\",\"dps\":" + wrapperBean.getAlarmTimerBean().getValue() + "}";
        TimerDeviceTypeEnum deviceType;
        if (wrapperBean.getGroupId() > 0) {
            deviceType = TimerDeviceTypeEnum.GROUP;
        } else {
            deviceType = TimerDeviceTypeEnum.DEVICE;
        }
        String temp = deviceType == TimerDeviceTypeEnum.GROUP ? wrapperBean.getGroupId() + "" : wrapperBean.getDevId();
        // The timer id is read from the bean's groupId field, where the list mapping in
        // DpAlarmModel stores it. It must parse as a long, or Long.parseLong throws before any
        // request is sent. Unlike addTimer, no task name is set here.
        TuyaTimerBuilder builder = new TuyaTimerBuilder.Builder()
                .timerId(Long.parseLong(timerBean.getGroupId()))
                .devId(temp)//定时任务关联的设备ID
                .deviceType(deviceType)//定时任务设备类型
                .actions(cmd)//定时任务控制指令
                .loops(wrapperBean.getAlarmTimerBean().getLoops())//定时任务的loop
                .aliasName(wrapperBean.getAlarmTimerBean().getAliasName())//定时任务别名
                .status(1)//定时任务默认状态
                .appPush(wrapperBean.getAlarmTimerBean().isIsAppPush())//定时任务是否需要推送
                .build();
        TuyaHomeSdk.getTimerInstance().updateTimer(builder, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Success posts what 14 with the edited bean; failure posts 15 with a Result.
                Message message = new Message();
                message.what = 14;
                message.obj = wrapperBean.getAlarmTimerBean();
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Result result = new Result();
                result.errorCode = errorCode;
                result.error = errorMessage;
                Message message = new Message();
                message.what = 15;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Uses the same parse-then-look-up rule as the device type resolution but yields the
     * TimerTypeEnum that the notice request needs: a numeric id of a cached group gives
     * DEVICE_GROUP, and anything else gives DEVICE.
     */
    private TimerTypeEnum resolveTimerType(String temp) {
        TimerTypeEnum typeEnum = TimerTypeEnum.DEVICE;
        try {
            Long id = Long.valueOf(temp);
            if (TuyaHomeSdk.getDataInstance().getGroupBean(id) != null) {
                typeEnum = TimerTypeEnum.DEVICE_GROUP;
            }

        } catch (NumberFormatException e) {
            L.e("TuyaTimerManager", "String to Long failed");
        }
        return typeEnum;
    }

    /**
     * Nothing runs until subscription, and each subscription sends its own request. The request is
     * issued on an io thread, and results are observed on the Android main thread.
     */
    public Observable<Boolean> queryAlarmResult(final String targetId) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                business.requestTimerNotice(targetId, resolveTimerType(targetId), new Business.ResultListener<Boolean>() {

                    @Override
                    public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        handleFailure(bizResponse, bizResult, apiName);
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        handleSuccess(bizResponse, bizResult, apiName);
                    }

                    private void handleFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        // A transport failure reaches the subscriber as a bare Throwable carrying
                        // none of the response details.
                        emitter.onError(new Throwable());
                    }

                    private void handleSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        // A delivered response still counts as a failure unless its isSuccess flag
                        // is set; only then is bizResult emitted.
                        if (bizResponse.isSuccess()) {
                            emitter.onNext(bizResult);
                        } else {
                            emitter.onError(new Throwable());
                        }
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
