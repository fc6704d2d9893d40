/*
 * Lists alarms for a device group. It reuses the base setup through initFields but loads the list
 * from GroupAlarmManager behind a loading dialog, stamps the group id on every wrapper bean, and
 * opens the group add screen for both adding and editing. Delete and status changes still go
 * through the base alarm model.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.panel.alarm.activity.GroupAddAlarmActivity;
import com.tuya.smart.panel.alarm.view.IAlarmListView;
import com.tuya.smart.sdk.api.IGetGroupAlarmCallback;
import com.tuyasmart.stencil.bean.AlarmDpBean;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

import java.util.ArrayList;
import java.util.List;

public class GroupAlarmListPresenter extends AlarmListPresenter {

    private GroupAlarmManager groupModel;
    private long groupId;
    public GroupAlarmListPresenter(
            Activity activity4,
            IAlarmListView view,
            String gwId,
            String devId,
            long groupId,
            List<AlarmDpBean> dpBeans) {
        // The no-arg base constructor skips its own refresh, so groupId and groupModel are set
        // before the overridden refreshAlarms first runs.
        super();
        initFields(activity4, view, gwId, devId, dpBeans);
        this.groupId = groupId;
        groupModel = new GroupAlarmManager();
        refreshAlarms();
    }

    /**
     * Only delegates; the base version creates the alarm model still used for delete and status
     * changes.
     */
    @Override
    protected void finishWithResult() {
        super.finishWithResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (groupModel != null) {
            groupModel.destroy();
        }
    }

    /**
     * On error the dialog closes and the list already shown stays as it is.
     */
    @Override
    public void refreshAlarms() {
        LoadingDialog.show(activity4, CommonR.string.loading);
        groupModel.getGroupAlarms(groupId, new IGetGroupAlarmCallback() {
            @Override
            public void onError(String s, String s1) {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ArrayList<AlarmTimerBean> arrayList) {
                LoadingDialog.dismiss();
                view.updateAlarmList(arrayList);
            }
        });
    }

    @Override
    protected AlarmTimerWrapperBean buildWrapperBean(AlarmTimerBean alarmTimerBean) {
        AlarmTimerWrapperBean alarmTimerWrapperBean = super.buildWrapperBean(alarmTimerBean);
        // AlarmAddPresenter.parseSchema uses a non-zero group id to read the group's product
        // schema.
        alarmTimerWrapperBean.setGroupId(groupId);
        return alarmTimerWrapperBean;
    }

    @Override
    public void openAlarmSettings(AlarmTimerBean alarmTimerBean) {
        // Only the wrapper is passed; repeat mode, title color and task name are not sent here as
        // they are by the base screen.
        Intent intent = new Intent(activity4, GroupAddAlarmActivity.class);
        intent.putExtra("GWTIMER", buildWrapperBean(alarmTimerBean));
        ActivityNavigator.startActivityWithIntent(activity4, intent, 0, false);
    }
}
