/*
 * Alarm list presenter that keeps a task name and a group id, sets up the parent's fields with the
 * given id, and loads alarms from inside its constructor. Opening an alarm starts
 * NewDpAlarmSettingActivity with a wrapper bean stamped with the group id, along with the repeat
 * mode and title colour, so the settings screen gets this group's context.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.panel.alarm.activity.NewDpAlarmSettingActivity;
import com.tuya.smart.panel.alarm.view.IAlarmListView;
import com.tuyasmart.stencil.bean.AlarmDpBean;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

import java.util.List;

public class AlarmListPresenter2 extends AlarmListPresenter {
    private String devId = "";
    private String taskName2 = "";
    private int repeatMode2 = 0;
    private long groupId;

    public AlarmListPresenter2(Activity activity, IAlarmListView view, String schemaId, String taskName, long groupId, List<AlarmDpBean> list) {
        super();
        this.taskName2 = taskName;
        this.devId = schemaId;
        this.groupId = groupId;
        // schemaId is passed for both id parameters and is also kept as devId; taskName2, devId
        // and groupId are assigned first so they are already set when refreshAlarms runs inside
        // the constructor.
        initFields(activity, view, schemaId,schemaId, list);
        refreshAlarms();
    }

    @Override
    protected void finishWithResult() {
        // Sets the alarm model to a DpAlarmModel scoped to the stored task name, device id and
        // group id.
        alarmModel = new DpAlarmModel(activity4, mHandler, taskName2, devId,groupId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void openAlarmSettings(AlarmTimerBean alarmBean) {
        Intent intent;
        // The repeat mode is read again from the hosting activity's intent on each call, defaults
        // to 0, and is forwarded unchanged.
        repeatMode2 = activity4.getIntent().getIntExtra("extra_repeat_mode", 0);
        intent = new Intent(activity4, NewDpAlarmSettingActivity.class);
        intent.putExtra("GWTIMER", buildWrapperBean(alarmBean));
        intent.putExtra("extra_repeat_mode", repeatMode2);
        intent.putExtra("extra_title_background_color", this.view.getTitleBackgroundColor());
        // The task name extra is only added when it is non-empty.
        if (!TextUtils.isEmpty(this.taskName2)) {
            intent.putExtra("extro_task_name", this.taskName2);
        }
        ActivityNavigator.startActivityWithIntent(activity4, intent, 0, false);
    }

    @Override
    protected AlarmTimerWrapperBean buildWrapperBean(AlarmTimerBean alarmBean) {
        // Starts from the parent's wrapper and adds the group id, so every bean sent to the
        // settings screen carries it.
        AlarmTimerWrapperBean alarmBeanCopy = super.buildWrapperBean(alarmBean);
        alarmBeanCopy.setGroupId(groupId);
        return alarmBeanCopy;
    }

}
