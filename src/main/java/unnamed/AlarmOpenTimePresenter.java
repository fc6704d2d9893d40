/*
 * Presenter for an alarm open-time window. It reads a stored "start|end" value and an enabled flag
 * from a CameraAlarmOpenTimeModel built on the shared mHandler, passes them to the view, and
 * writes changes back to the model. The constructor refreshes the enabled switch first and then
 * the time pair, so the view gets both at start. Messages the model posts on mHandler come back
 * through handleMessage. The model is not passed to setModel, so the base pause() and resume() do
 * not reach it.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.uiview.view.ToastUtil;
import com.tuya.smart.ipc.panelmore.model.ICameraAlarmOpenTimeModel;
import com.tuya.smart.ipc.panelmore.view.ILocalAlarmOpenTimeView;

public class AlarmOpenTimePresenter extends PanelMorePresenter2 {

    private ICameraAlarmOpenTimeModel model8;
    private ILocalAlarmOpenTimeView view;
    private Context context;

    public AlarmOpenTimePresenter(Context context, ILocalAlarmOpenTimeView view, String devId) {
        super(context);
        this.context = context;
        this.view = view;
        model8 = new CameraAlarmOpenTimeModel(context, devId, mHandler);
        refreshOpenTime();
        showOpenTime();
    }

    /**
     * Hands the view a start and end pair, with any empty part replaced by "00:00": "08:00|" is
     * shown as 08:00 to 00:00, and an empty value as 00:00 to 00:00.
     */
    private void showOpenTime(){
        if (model8 != null) {
            String openTime = model8.getAlarmTimeValue();
            if (!TextUtils.isEmpty(openTime)) {
                // keep trailing empty parts so an unset end time still yields two entries
                String[] time = openTime.split("\\|", -1);
                if (TextUtils.isEmpty(time[0])) {
                    time[0] = "00:00";
                }
                if (TextUtils.isEmpty(time[1])) {
                    time[1] = "00:00";
                }
                view.showOpenTime(time);
            } else {
                String[] open = {"00:00", "00:00"};
                view.showOpenTime(open);
            }
        }

    }

    public void refreshOpenTime(){
        if (model8 != null) {
            // The model's list is shown only when both isAlarmTimeReady() and isAlarmTimeAvailable() are true.
            if (model8.isAlarmTimeReady() && model8.isAlarmTimeAvailable()) {
                view.showAlarmEnabled(model8.isAlarmTimeEnabled());
            }
        }
    }

    public void setAlarmEnabled(boolean enable){
        if (model8 != null) {
            model8.setAlarmTimeEnabled(enable);
        }
    }

    public void saveOpenTime(String start, String end){
        if (model8 != null) {
            // Saves only when start is before end: "08:00" to "18:00" gives "08:00|18:00";
            // otherwise view.showInvalidTimeRange() is called and nothing is saved.
            if(!DateUtils.isNotBefore(DateUtils.parseTime(start, "HH:mm"), DateUtils.parseTime(end, "HH:mm"))){
                model8.setAlarmTimeValue(start + "|" + end);
            } else {
                view.showInvalidTimeRange();
            }
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Every message, handled here or not, also goes to the base handler. Message 1203 re-reads
        // only the enabled flag; the time pair is not redrawn.
        switch (msg.what) {
            case 1203:
                refreshOpenTime();
                break;
            case 10001:
                view.finishActivity();
                break;
            case 10002:
                ToastUtil.showToast(context, CameraResources2.CameraStrings.fail);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        ((BaseModel) model8).onDestroy();
        super.onDestroy();
    }
}
