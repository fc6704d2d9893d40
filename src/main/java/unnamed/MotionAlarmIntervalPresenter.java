/*
 * Presenter for the motion alarm interval list, backed by a CameraMotionAlarmIntervalModel on
 * mHandler and registered with setModel so pause() and resume() reach it. The list is drawn once
 * on creation. updateAlarmInterval shows loading and sends the chosen key to the model as a CHECK
 * action, and message 1203 hides loading and redraws from the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraMotionAlarmInterValModel;

public class MotionAlarmIntervalPresenter extends PanelMorePresenter2 {

    private ICameraMotionAlarmInterValModel alarmIntervalModel;
    private IBaseListView view;

    public MotionAlarmIntervalPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        alarmIntervalModel = new CameraMotionAlarmIntervalModel(context, devId, mHandler);
        setModel(alarmIntervalModel);
        this.view.a(alarmIntervalModel.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1203:
                view.hideLoading();
                view.a(alarmIntervalModel.getDisplayItems());
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    public void updateAlarmInterval(String key, boolean isOn) {
        view.showLoading();
        alarmIntervalModel.onItemAction(key, ICameraFunc.a.CHECK, isOn);
    }

    @Override
    public void onDestroy() {
        ((BaseModel) alarmIntervalModel).onDestroy();
        // The model is released before the base class clears the pending handler messages.
        super.onDestroy();
    }
}
