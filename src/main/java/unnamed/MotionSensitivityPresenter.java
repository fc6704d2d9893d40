/*
 * Presenter for the motion sensitivity list, backed by a CameraMotionSensitivityModel on mHandler
 * and registered with setModel so pause() and resume() reach it. The list is drawn once in the
 * constructor. updateMotionSensitivity shows loading and passes the key to the model as a CHECK
 * action, and message 1203 hides loading and redraws from the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraMotionSensitivityModel;

public class MotionSensitivityPresenter extends PanelMorePresenter2 {

    private ICameraMotionSensitivityModel sensitivityModel;
    private IBaseListView view;

    public MotionSensitivityPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        sensitivityModel = new CameraMotionSensitivityModel(context, devId, mHandler);
        setModel(sensitivityModel);
        this.view.a(sensitivityModel.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1203:
                view.hideLoading();
                view.a(sensitivityModel.getDisplayItems());
                break;
            default:
                break;
        }
        // Codes other than 1203 leave loading shown and only reach the base handler.
        return super.handleMessage(msg);
    }

    public void updateMotionSensitivity(String key, boolean isOn) {
        view.showLoading();
        sensitivityModel.onItemAction(key, ICameraFunc.a.CHECK, isOn);
    }

    @Override
    public void onDestroy() {
        ((BaseModel) sensitivityModel).onDestroy();
        super.onDestroy();
    }
}
