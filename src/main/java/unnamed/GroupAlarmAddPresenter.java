/*
 * Adds or edits an alarm for a device group, keeping the base screen logic but sending save and
 * update through GroupAlarmManager with the wrapper's group id. Both callbacks dismiss the loading
 * dialog. Success broadcasts the timer and closes the screen, while failure shows the network
 * error and leaves it open.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.panel.alarm.view.IAddAlarmView;
import com.tuya.smart.sdk.api.ICreateGroupAlarmCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

public class GroupAlarmAddPresenter extends AlarmAddPresenter {

    /**
     * Initialized only after the base constructor returns, which works because saving and updating
     * start from submitAlarm, never from that constructor.
     */
    private GroupAlarmManager groupModel = new GroupAlarmManager();

    public GroupAlarmAddPresenter(Activity activity, IAddAlarmView view, AlarmTimerWrapperBean bean, String aliasName) {
        super(activity, view, bean, aliasName);
    }

    @Override
    protected void saveAlarm(AlarmTimerWrapperBean wrapper) {
        groupModel.createGroupAlarm(wrapper.getGroupId(), wrapper.getAlarmTimerBean(), new ICreateGroupAlarmCallback() {

            @Override
            public void onSuccess(int pId) {
                LoadingDialog.dismiss();

                notifyAlarmList(wrapper.getAlarmTimerBean());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();

                // The error code and message come straight from the group callback rather than
                // from a Result.
                NetworkErrorHelper.handleNetworkError(activity, errorCode, errorMsg);
            }
        });
    }

    @Override
    protected void updateAlarm(AlarmTimerWrapperBean wrapper) {
        groupModel.updateGroupAlarm(wrapper.getGroupId(), wrapper.getAlarmTimerBean(), new IResultStatusCallback() {
            @Override
            public void onError(String s, String s1) {
                LoadingDialog.dismiss();

                NetworkErrorHelper.handleNetworkError(activity, s, s1);
            }

            @Override
            public void onSuccess() {
                LoadingDialog.dismiss();
                notifyAlarmList(wrapper.getAlarmTimerBean());
            }
        });
    }
}
