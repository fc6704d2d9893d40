/*
 * Runs a cruise schedule screen. At construction it shows the schedule mode and time point from a
 * cruise model bound to mHandler. After that, replies 7103 and 7104 are shown as success when arg1
 * is 0 and as failure otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.blackpanel.model.ICameraCruiseModel;
import com.tuya.smart.camera.blackpanel.view.ICameraCruiseTimeView;

public class CameraCruiseTimePresenter extends BasePresenter {

    private ICameraCruiseModel cruiseModel;
    private ICameraCruiseTimeView view;

    public CameraCruiseTimePresenter(Context context, String devId, ICameraCruiseTimeView view) {
        this.view = view;
        this.cruiseModel = new CameraCruiseModel(context, devId, mHandler);
        updateScheduleMode();
    }

    private void updateScheduleMode() {
        // A null value is treated as not SCHEDULE, so it falls back to ALL_DAY.
        if (String.valueOf(cruiseModel.g()).equals(ScheduleMode.SCHEDULE.getDpValue())) {
            view.showScheduleMode(ScheduleMode.SCHEDULE);
        } else {
            view.showScheduleMode(ScheduleMode.ALL_DAY);
        }
        // The time point is read and shown in both modes, including ALL_DAY.
        String cruiseTimePoint = cruiseModel.h();
        view.showCruiseTime(cruiseTimePoint);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 7103:
                if (msg.arg1 == 0) {
                    view.showSuccess();
                } else {
                    view.showFailure();
                }
                break;
            case 7104:
                if (msg.arg1 == 0) {
                    view.showSuccess();
                } else {
                    view.showFailure();
                }
                break;
        }
        return super.handleMessage(msg);
    }

    public void setCruiseState(ScheduleMode mode) {
        cruiseModel.a(mode);
    }

    /**
     * Switches to SCHEDULE mode before sending the time point, using two separate model calls.
     */
    public void refreshSchedule(String cruiseTimePoint) {
        cruiseModel.a(ScheduleMode.SCHEDULE);
        cruiseModel.a(cruiseTimePoint);
    }

    @Override
    public void onDestroy() {
        cruiseModel.onDestroy();
        super.onDestroy();
    }
}
