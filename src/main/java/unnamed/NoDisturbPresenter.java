/*
 * Drives the do-not-disturb screen: it turns the global setting on or off, loads and removes
 * schedules, and opens the schedule editor. The constructor creates the model with this
 * presenter's handler. Requests go to that model, and its replies return as messages. Message 101
 * carries the Boolean setting, 401 carries the schedule list, and 501 only triggers a new list
 * load. When the editor or picker returns RESULT_OK for request 1001 or 1002, the list is
 * reloaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.message.base.activity.nodisturb.NoDisturbSettingActivity;
import com.tuya.smart.message.base.model.nodisturb.INoDisturbModel;
import com.tuya.smart.message.base.view.INoDisturbView;
import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;

import java.util.ArrayList;

public class NoDisturbPresenter extends BasePresenter {
    private INoDisturbModel model;
    private Context context;
    private INoDisturbView view;

    public NoDisturbPresenter(Context context, INoDisturbView view) {
        this.context = context;
        this.view = view;
        this.initModel(this.context, this.mHandler);
    }

    public void setPushEnabled(boolean enable) {
        if (this.model != null) {
            this.model.setDNDSetting(enable);
        }

    }

    public void loadMenuList() {
        if (this.model != null) {
            this.model.getDNDSetting();
        }

    }

    public boolean handleMessage(Message msg) {
        Result result;
        switch(msg.what) {
            case 101:
                result = (Result)msg.obj;
                // The payload is unboxed to a primitive, so it must be a non-null Boolean.
                boolean flag = (Boolean)result.getObj();
                this.view.showDndSetting(flag);
                break;
            case 401:
                result = (Result)msg.obj;
                ArrayList<DeviceAlarmNotDisturbVO> dndList = (ArrayList)result.getObj();
                this.view.showDndList(dndList);
                break;
            // No payload is read for 501. It only requests the list again, and that reply comes
            // back as 401.
            case 501:
                this.loadDndList();
        }

        return super.handleMessage(msg);
    }

    private void initModel(Context context, SafeHandler handler) {
        this.model = new NoDisturbModelImpl(context, handler);
    }

    public void onDestroy() {
        super.onDestroy();
        // Unlike the setters, this method has no null check. initModel, called from the
        // constructor, always assigns model.
        this.model.onDestroy();
    }

    public void loadDndList() {
        this.model.getDNDList();
    }

    public void removeTimer(long nodisturbId) {
        this.model.removeDND(nodisturbId);
    }

    public void openSettings(Context context, boolean isCreate, DeviceAlarmNotDisturbVO nodisturbSchedVO) {
        // The select-all flag is passed through app preferences rather than the intent. A null
        // schedule stores false.
        if (nodisturbSchedVO != null && nodisturbSchedVO.isAllDevIds()) {
            AppPreferencesUtil.set("nodisturb_select_all", true);
        } else {
            AppPreferencesUtil.set("nodisturb_select_all", false);
        }

        Intent intent = new Intent(context, NoDisturbSettingActivity.class);
        intent.putExtra("extra_device_alarm_nodisturb", nodisturbSchedVO);
        intent.putExtra("extra_device_alarm_nodisturb_edit", isCreate);
        // Request 1002 is one of the two codes that onActivityResult treats as a reason to reload.
        // The context argument must be an Activity.
        ActivityNavigator.startActivityForResult((Activity)context, intent, 1002, 3, false);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The break makes the loop run at most once, so it acts as an if on request code 1001
            // or 1002.
            while(requestCode == 1001 || requestCode == 1002) {
                this.loadDndList();
                break;
            }
        }

    }
}
