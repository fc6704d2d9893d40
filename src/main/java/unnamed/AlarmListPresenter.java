/*
 * Lists the alarm timers of one device and routes list actions: refresh, add, edit, delete and
 * status toggles. initFields stores the context, registers on the SDK event bus, seeds each data
 * point's working selection and creates the alarm model, which posts results back through mHandler
 * into handleMessage. Adding or editing opens the settings activity with a wrapper bean built from
 * the timer, the shared data-point list and the repeat mode. A refresh event from the bus reloads
 * the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.panel.alarm.activity.AlarmSettingActivity;
import com.tuya.smart.panel.alarm.adapter.AlarmListAdapter;
import com.tuya.smart.panel.alarm.model.IAlarmModel;
import com.tuya.smart.panel.alarm.view.IAlarmListView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.AlarmDpBean;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;
import com.tuyasmart.stencil.event.AlarmTimerEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AlarmListPresenter extends BasePresenter
        implements AlarmListAdapter.OnModifyTimerListener, AlarmTimerEvent {

    protected IAlarmListView view;
    protected Activity activity4;
    protected String gwId;
    protected IAlarmModel alarmModel;

    /**
     * The same list is handed to every wrapper bean, so selections changed on the settings screen
     * are also seen here.
     */
    private List<AlarmDpBean> dpBeans;
    private String devId;
    private String taskName = "";
    /**
     * Read from the launching intent; 1 and 2 force all-off or all-on loops in buildWrapperBean,
     * and any other value leaves loops unchanged.
     */
    private int repeatMode = 0;

    /**
     * For subclasses that call initFields themselves; taskName stays "", so the non-legacy model
     * is chosen.
     */
    protected AlarmListPresenter() {
    }

    public AlarmListPresenter(
            Activity activity4,
            IAlarmListView view,
            String gwId,
            String devId,
            String taskName,
            List<AlarmDpBean> dpBeans) {
        // Must be set before initFields, whose model choice depends on it.
        this.taskName = taskName;
        this.initFields(activity4, view, gwId, devId, dpBeans);
        refreshAlarms();
    }

    protected void initFields(
            Activity activity4, IAlarmListView view, String gwId, String devId, List<AlarmDpBean> dpBeans) {
        this.activity4 = activity4;
        this.view = view;
        this.dpBeans = dpBeans;
        this.gwId = gwId;
        this.devId = devId;
        // Undone in onDestroy; until then refresh events reach onEvent.
        TuyaSdk.getEventBus().register(this);
        this.initRepeatState();
        this.finishWithResult();
    }

    /**
     * Creates the alarm model: the legacy model when a task name was given, otherwise AlarmModel2.
     */
    protected void finishWithResult() {
        if (TextUtils.isEmpty(taskName)) {
            alarmModel = new AlarmModel2(activity4, mHandler, devId);
        } else {
            alarmModel = new AlarmModelLegacy(activity4, mHandler, taskName, devId);
        }

    }

    private void initRepeatState() {
        repeatMode = activity4.getIntent().getIntExtra("extra_repeat_mode", 0);
        for (AlarmDpBean dpBean : dpBeans) {
            // Starts each point's working selection from its stored default.
            dpBean.setRealSelected(dpBean.getSelected());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 99:
                L.d("AlarmPresenter", "getAlarmTimerList onSuccess");
                Bundle data = msg.getData();
                ArrayList<AlarmTimerBean> alarmTimerBeans = new ArrayList<>();
                ArrayList<Parcelable> parcelableArrayList =
                        data.getParcelableArrayList("key_refresh_data");
                if (parcelableArrayList != null) {
                    for (Parcelable parcelable : parcelableArrayList) {
                        AlarmTimerBean bean = (AlarmTimerBean) parcelable;
                        alarmTimerBeans.add(bean);
                    }
                }
                view.updateAlarmList(alarmTimerBeans);
                break;

            case 95:
                AlarmTimerBean addedTimer = (AlarmTimerBean) msg.obj;
                AlarmEventNotifier.notifyAlarmAdded(addedTimer);
                view.updateAlarm(addedTimer);
                break;
            case 96:
                Result result = (Result) msg.obj;
                NetworkErrorHelper.handleNetworkError(
                        activity4, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                // The failed timer travels in the Result's obj and is passed back to
                // view.updateAlarm.
                AlarmTimerBean alarmTimerBean = (AlarmTimerBean) result.obj;
                view.updateAlarm(alarmTimerBean);
                break;
            case 97:
                AlarmTimerBean deletedTimer = (AlarmTimerBean) msg.obj;
                AlarmEventNotifier.notifyAlarmDeleted(deletedTimer);
                view.removeAlarm(deletedTimer);
                break;
            case 98:
                NetworkErrorHelper.handleNetworkError(
                        activity4, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            default:
                break;
        }
        // Every code, handled or not, is also passed to the base handler, whose return value is
        // used.
        return super.handleMessage(msg);
    }

    public void refreshAlarms() {
        alarmModel.getAlarmList(gwId);
    }

    private void deleteAlarm(AlarmTimerBean alarmTimerBean) {
        alarmModel.removeTimer(alarmTimerBean);
    }

    public void openAlarmSettings(AlarmTimerBean alarmTimerBean) {
        Intent intent = new Intent(activity4, AlarmSettingActivity.class);
        intent.putExtra("GWTIMER", buildWrapperBean(alarmTimerBean));
        intent.putExtra("extra_repeat_mode", repeatMode);
        intent.putExtra("extra_title_background_color", view.getTitleBackgroundColor());
        if (!TextUtils.isEmpty(taskName)) {
            intent.putExtra("extro_task_name", taskName);
        }
        ActivityNavigator.startActivityWithIntent(activity4, intent, 3, false);
    }


    /**
     * A null timer creates a new one in mode 0 set to the current time and the default time zone;
     * otherwise the existing bean is wrapped in mode 1 and changed in place, including its loops
     * when repeatMode forces them.
     */
    protected AlarmTimerWrapperBean buildWrapperBean(AlarmTimerBean alarmTimerBean) {
        AlarmTimerWrapperBean alarmTimerWrapperBean = new AlarmTimerWrapperBean();
        if (alarmTimerBean == null) {
            alarmTimerWrapperBean.setMode(0);
            AlarmTimerBean newBean = new AlarmTimerBean();

            newBean.setTime(currentTimeText());
            newBean.setTimezoneId(TimeZone.getDefault().getID());
            alarmTimerWrapperBean.setAlarmTimerBean(newBean);
        } else {
            alarmTimerWrapperBean.setMode(1);
            alarmTimerWrapperBean.setAlarmTimerBean(alarmTimerBean);
        }

        switch (repeatMode) {
            case 0:
                break;
            case 1:
                // Seven characters, one per weekday, the same mask format ChooseDayPresenter
                // edits.
                alarmTimerWrapperBean.getAlarmTimerBean().setLoops("0000000");
                break;
            case 2:
                alarmTimerWrapperBean.getAlarmTimerBean().setLoops("1111111");
                break;
            default:
                break;
        }

        alarmTimerWrapperBean.setGwId(gwId);
        alarmTimerWrapperBean.setDevId(devId);
        alarmTimerWrapperBean.setAlarmDpBeanList(dpBeans);
        return alarmTimerWrapperBean;
    }

    private String currentTimeText() {
        // Locale.US keeps ASCII digits, e.g. 2:05 pm gives "14:05".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        return dateFormat.format(new Date());
    }

    public void addAlarm() {
        openAlarmSettings(null);
    }

    public void confirmDelete(final AlarmTimerBean bean) {

        // Deletion starts only after the user confirms.
        FamilyDialogUtils.a(
                activity4,
                activity4.getString(R.string.operation_delete),
                null,
                new FamilyDialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        deleteAlarm(bean);
                    }
                });
    }

    @Override
    public void onEvent(AlarmRefreshEvent eventModel) {
        L.d("AlarmPresenter", "onEvent");
        refreshAlarms();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        if (alarmModel != null) {
            ((BaseModel) alarmModel).onDestroy();
        }
    }

    /**
     * Adapter callback; forwards the timer and its new status to the model.
     */
    @Override
    public void onTimerStatusChanged(AlarmTimerBean alarmTimerBean, int timerStatus) {
        alarmModel.updateTimerStatus(alarmTimerBean, timerStatus);
    }
}
