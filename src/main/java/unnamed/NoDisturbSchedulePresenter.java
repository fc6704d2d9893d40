/*
 * Backs the schedule editor. It opens a day-mode picker (request 1001) and a device picker
 * (request 1002), passes each picker's result back to the view, and saves schedules through the
 * model. Both pickers start for result on the context, which must be an Activity, and their
 * answers arrive in onActivityResult. Saves are forwarded to the model, whose outcome returns
 * later through the handler as one of the four codes handled in handleMessage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.message.base.activity.nodisturb.NoDisturbTimerOptionActivity;
import com.tuya.smart.message.base.activity.nodisturb.NodisturbDeviceActivity;
import com.tuya.smart.message.base.model.nodisturb.INoDisturbModel;
import com.tuya.smart.message.base.view.INoDisturbSettingView;

import java.util.Set;

public class NoDisturbSchedulePresenter extends BasePresenter {
    private Context context;
    private INoDisturbSettingView view;
    private INoDisturbModel model;

    public NoDisturbSchedulePresenter(Context context, INoDisturbSettingView view) {
        this.context = context;
        this.view = view;
        // Passing mHandler routes the model's save replies into handleMessage.
        this.model = new NoDisturbModelImpl(context, this.mHandler);
    }

    public void onDestroy() {
        super.onDestroy();
        this.model.onDestroy();
    }

    public void openTimerOption(String dayModeValue) {
        Intent intent = new Intent(this.context, NoDisturbTimerOptionActivity.class);
        intent.putExtra("extra_choose_day_mode", dayModeValue);
        // The chosen day mode comes back under the different key "extra_choose_day", which
        // onActivityResult reads for request 1001.
        ActivityNavigator.startActivityForResult((Activity)this.context, intent, 1001, 0, false);
    }

    public boolean handleMessage(Message msg) {
        Result result;
        // 301 and 601 are success codes; 302 and 602 are failure codes. Each failure reports its
        // error and resets the view with setLoading(false).
        switch(msg.what) {
            case 301:
                this.view.onSaveSuccess();
                break;
            case 302:
                this.view.setLoading(false);
                result = (Result)msg.obj;
                NetworkErrorHandler.handleNetworkError(this.context, result.errorCode, result.error);
                break;
            case 601:
                this.view.onSaveSuccess();
                break;
            case 602:
                this.view.setLoading(false);
                result = (Result)msg.obj;
                NetworkErrorHandler.handleNetworkError(this.context, result.errorCode, result.error);
        }

        return super.handleMessage(msg);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            Set devices;
            switch(requestCode) {
                case 1001:
                    // With RESULT_OK, data must be non-null or this call throws.
                    String dayModeValue = data.getStringExtra("extra_choose_day");
                    this.view.updateDayMode(dayModeValue);
                    break;
                case 1002:
                    // This reads the key written by
                    // NoDisturbDevicePresenter.returnSelectedDevices. The unchecked cast assumes a
                    // Set of String ids.
                    devices = (Set)data.getSerializableExtra("extra_selected_device");
                    this.view.updateDevices((Set<String>)devices);
            }
        }

    }

    public void openDeviceSelect(String[] devices) {
        Intent intent = new Intent(this.context, NodisturbDeviceActivity.class);
        // The current devices go out under "extra_choose_day_mode", the same key openTimerOption
        // uses for the day mode.
        intent.putExtra("extra_choose_day_mode", devices);
        ActivityNavigator.startActivityForResult((Activity)this.context, intent, 1002, 0, false);
    }

    public void updateSchedule(String date, String startTime, String endTime, String id) {
        // This only forwards to the model. Success or failure is reported afterwards through
        // handleMessage.
        this.model.addDND(date, startTime, endTime, id);
    }

    public void updateDeviceSchedule(long schedId, String date, String start, String end, String state) {
        // Unlike updateSchedule, this identifies the schedule by a numeric id and also passes a
        // state string.
        this.model.modifyDND(schedId, date, start, end, state);
    }
}
