/*
 * Alarm-adding presenter that reuses AlarmAddPresenter's flow and only swaps in a
 * DpAlarmSettingModel, built from the activity, handler and alias name, as its alarm model.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.panel.alarm.view.IAddAlarmView;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

public class AddAlarmPresenter extends AlarmAddPresenter {

    public AddAlarmPresenter(Activity activity, IAddAlarmView view, AlarmTimerWrapperBean bean, String devId) {
        super(activity, view, bean, devId);
    }
    @Override
    protected void initAlarmModel() {
        alarmModel = new DpAlarmSettingModel(activity, mHandler, aliasName);
    }
}
