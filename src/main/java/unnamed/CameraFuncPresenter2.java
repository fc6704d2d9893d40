/*
 * Presenter for a device's list of camera functions held by CameraFuncModel2, which shares
 * mHandler with it. A tap or switch on an item is looked up by key and handed to that func
 * together with mHandler, so the func's outcome comes back here as a message. handleMessage turns
 * those messages into list redraws, intents for CameraReversalActivity, CameraAntiFlickerActivity
 * and CameraTalkModeActivity, a calibration confirm dialog, or a toast with the success or fail
 * string. Because the model is registered with setModel, pause() and resume() forward to it.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.activity.CameraAntiFlickerActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraReversalActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraTalkModeActivity;
import com.tuya.smart.ipc.panelmore.model.ICameraFuncModel;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class CameraFuncPresenter2 extends PanelMorePresenter2 {

    private ICameraFuncModel model6;
    private IBaseListView view;
    private Context context;

    public CameraFuncPresenter2(Context context, IBaseListView view, String devId) {
        super(context);
        this.context = context;
        this.view = view;
        model6 = new CameraFuncModel2(context, mHandler, devId);
        setModel(model6);
    }

    /**
     * 处理与视图的交互事件
     */
    public void onFuncClick(String key) {
        // Unknown keys are ignored. For a found func, loading is shown before the CLICK action,
        // and the next message on mHandler hides it.
        ICameraFunc func = model6.findFunc(key);
        if (func != null) {
            view.showLoading();
            func.a(key, ICameraFunc.a.CLICK, false, mHandler);
        }
    }

    public void onFuncSwitch(String key, boolean isOn) {
        // Unlike onFuncClick, a switch shows no loading; an unknown key does nothing.
        ICameraFunc func = model6.findFunc(key);
        if (func != null) {
            func.a(key, ICameraFunc.a.SWITCH, isOn, mHandler);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Loading is hidden first for every message, whatever its code. Codes listed below return
        // true and skip the base handler; only unlisted codes reach super.handleMessage. Code 110
        // only hides loading.
        view.hideLoading();
        switch (msg.what) {
            case 110:
                break;
            case 112:
                view.a(model6.getDisplayItems());
                view.hideLoading();
                break;
            case 124:
                // Codes 124, 123 and 121 each build an intent from the model's device id and this
                // context, and pass it to view.a.
                view.a(CameraReversalActivity.createIntent(model6.getDevId(), context));
                break;
            case 123:
                view.a(CameraAntiFlickerActivity.createIntent(model6.getDevId(), context));
                break;
            case 121:
                view.a(CameraTalkModeActivity.createIntent(model6.getDevId(), context));
                break;
            // Calibration asks first; only confirm calls model6.startPtzCalibration().
            case 2093:
                showCalibrationDialog();
                break;
            case 120:
                ToastUtils3.showToast(context, CameraResources2.CameraStrings.success);
                view.hideLoading();
                break;
            case 119:
                ToastUtils3.showToast(context, CameraResources2.CameraStrings.fail);
                view.hideLoading();
                break;
            default:
                return super.handleMessage(msg);
        }
        return true;
    }

    private void showCalibrationDialog() {
        FamilyDialogUtils.a(context, context.getString(CameraResources2.CameraStrings.ipc_basic_calibration),
                context.getString(CameraResources2.CameraStrings.ipc_basic_calibration_text),
                context.getString(CameraResources2.CameraStrings.ty_confirm),
                context.getString(CameraResources2.CameraStrings.ty_cancel), true, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        model6.startPtzCalibration();
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        view.hideLoading();
                        return true;
                    }
                });
    }

    /**
     * Redraws the list straight from the model, without waiting for message 112.
     */
    public void refreshFuncs() {
        view.a(model6.getDisplayItems());
    }

    @Override
    public void onDestroy() {
        ((BaseModel) model6).onDestroy();
        super.onDestroy();
    }
}
