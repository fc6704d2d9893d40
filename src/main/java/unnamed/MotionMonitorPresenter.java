/*
 * Presents a motion detection settings list: row clicks, switches and checks go to the model after
 * showLoading. The model's Handler codes are turned into toasts, list redraws, or navigation to
 * the alarm hours, sound detection and detection zone pages. The list is drawn once from the model
 * in the constructor and redrawn on 1678.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.old.panelmore.activity.CameraMonitorTimerSetActivity;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.panelmore.model.IMotionMonitorModel;
import com.tuya.smart.camera.base.view.IBaseListView;

public class MotionMonitorPresenter extends BasePresenter {
    private IMotionMonitorModel model;
    private Context context;
    private IBaseListView view;

    public MotionMonitorPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.context = context;
        this.view = view;
        model = new CameraMotionMonitorModel(context, mHandler, devId);
        // The initial draw happens before any model message arrives.
        this.view.a(model.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1679:
                ToastUtils3.showToast(context, R.AppStrings.success);
                view.hideLoading();
                break;
            case 1678:
                view.a(model.getDisplayItems());
                break;
            case 1680:
                view.hideLoading();
                ToastUtils3.showToast(context, R.AppStrings.fail);
                break;
            case 1681:
            case 1684:
                // the local alarm hours row (1684) opens the same hours page
                view.hideLoading();
                // A null msg.obj falls back to an empty time string, so the hours page always gets
                // a non-null value.
                String timeStr = "";
                if (msg.obj != null) {
                    timeStr = (String) msg.obj;
                }
                view.a(CameraMonitorTimerSetActivity.createIntent(model.getDevId(), timeStr, context));
                break;
            case 1218:
                // the sound sensitivity row: the sound detection page, as the settings open it for 1218
                view.hideLoading();
                view.a(com.tuya.smart.ipc.panelmore.activity.CameraSoundCheckActivity.createIntent(model.getDevId(), context));
                break;
            case 1683:
                // the detection zone's settings button: the zone editor
                view.hideLoading();
                view.a(com.tuya.smart.ipc.panelmore.activity.CameraScreenNapShotActivity.createIntent(model.getDevId(), context));
                break;
            default:
                break;
        }
        // Every code also reaches the base handler, whose result is returned.
        return super.handleMessage(msg);
    }

    public void clickFunc(String key) {
        // Each action shows loading first, and 1679 or 1680 hide it; a click passes false because
        // it has no checked state.
        view.showLoading();
        model.onItemAction(key, ICameraFunc.a.CLICK, false);
    }

    public void switchFunc(String key, boolean isChecked) {
        view.showLoading();
        model.onItemAction(key, ICameraFunc.a.SWITCH, isChecked);
    }

    public void checkFunc(String key, boolean isChecked) {
        view.showLoading();
        model.onItemAction(key, ICameraFunc.a.CHECK, isChecked);
    }



    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
        super.onDestroy();
    }
}
