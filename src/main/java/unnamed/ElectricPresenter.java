/*
 * Presenter for battery and power settings, backed by a CameraElectricModel on mHandler and
 * registered with setModel so pause() and resume() reach it. The getters read battery percent,
 * level, charge state and power status straight from the model. The list is drawn once in the
 * constructor and redrawn on message 1, which also ends any loading begun by applyThreshold.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.ipc.panelmore.model.ICameraElectricModel;
import com.tuya.smart.ipc.panelmore.view.ICameraElectricView;

public class ElectricPresenter extends PanelMorePresenter2 {

    private ICameraElectricModel electricModel;
    private ICameraElectricView view;

    public ElectricPresenter(Context context, ICameraElectricView view, String devId) {
        super(context);
        electricModel = new CameraElectricModel(context, mHandler, devId);
        setModel(electricModel);
        this.view = view;
        this.view.a(electricModel.getDisplayItems());
    }

    public int getBatteryPercent() {
        return electricModel.getBatteryPercent();
    }

    public void setThreshold(final int threshold) {
        // No loading is shown here, unlike applyThreshold.
        electricModel.setThreshold(threshold);
    }

    public int getBatteryLevel() {
        return electricModel.getBatteryLevel();
    }

    public int getChargeState() {
        return electricModel.getChargeState();
    }

    public int getPowerStatus() {
        return electricModel.getPowerStatus();
    }

    public void applyThreshold() {
        view.showLoading();
        electricModel.applyThreshold();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 means fresh values: the list is redrawn and view.showLowPowerTip() is called.
        if (msg.what == 1) {
            // Other codes leave loading as it is and only reach the base handler.
            view.hideLoading();
            view.a(electricModel.getDisplayItems());
            view.showLowPowerTip();
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        ((BaseModel) electricModel).onDestroy();
        super.onDestroy();
    }
}
