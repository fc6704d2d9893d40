/*
 * Runs a cruise-mode picker. At construction it shows the current mode from a cruise model wired
 * to its own mHandler, and setCruisePoint passes on the chosen mode. The model's 7102 reply is
 * shown as success when arg1 is 0 and as failure otherwise; other codes go only to the base
 * handler.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.blackpanel.model.ICameraCruiseModel;
import com.tuya.smart.camera.blackpanel.view.ICameraCruiseModeView;

public class CameraCruiseModePresenter extends BasePresenter {

    private ICameraCruiseModel cruiseModel;
    private ICameraCruiseModeView view;

    public CameraCruiseModePresenter(Context context, String devId, ICameraCruiseModeView iCameraCruiseModeView) {
        super(context);
        this.view = iCameraCruiseModeView;
        this.cruiseModel = new CameraCruiseModel(context, devId, mHandler);
        updateCruiseMode();
    }

    private void updateCruiseMode() {
        // The instanceof test skips null and any value that is not a String, leaving the view
        // without a mode. Any String other than the MEMORY_CURISE value is shown as FULL_CURISE.
        if (cruiseModel.f() instanceof String) {
            if (cruiseModel.f().toString().equals(CruiseMode.MEMORY_CURISE.getDpValue())) {
                view.showCruiseMode(CruiseMode.MEMORY_CURISE);
            } else {
                view.showCruiseMode(CruiseMode.FULL_CURISE);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 7102:
                if (msg.arg1 == 0) {
                    view.showSuccess();
                } else {
                    view.showFailure();
                }
                break;
        }
        return super.handleMessage(msg);
    }

    public void setCruisePoint(CruiseMode mode) {
        cruiseModel.a(mode);
    }

    @Override
    public void onDestroy() {
        cruiseModel.onDestroy();
        super.onDestroy();
    }
}
