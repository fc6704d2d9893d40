package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.ipc.panelmore.model.ICameraElectricModel;
import com.tuya.smart.ipc.panelmore.view.ICameraElectricView;

/**
 * Battery and power screen; the view is filled from model state during construction.
 */
public class ElectricPresenter extends PanelMorePresenter2 {

    private ICameraElectricModel model5;
    private ICameraElectricView view;

    public ElectricPresenter(Context context, ICameraElectricView view, String devId) {
        super(context);
        model5 = new CameraElectricModel(context, mHandler, devId);
        setModel(model5);
        this.view = view;
        this.view.a(model5.getDisplayItems());
    }

    public int getBatteryPercent() {
        return model5.getBatteryPercent();
    }

    public void setThreshold(final int threshold) {
        // No loading is shown here, unlike applyThreshold.
        model5.setThreshold(threshold);
    }

    public int getBatteryLevel() {
        return model5.getBatteryLevel();
    }

    public int getChargeState() {
        return model5.getChargeState();
    }

    public int getPowerStatus() {
        return model5.getPowerStatus();
    }

    public void applyThreshold() {
        view.showLoading();
        model5.applyThreshold();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 means fresh values: the list is redrawn and view.showLowPowerTip() is called.
        if (msg.what == 1) {
            view.hideLoading();
            view.a(model5.getDisplayItems());
            view.showLowPowerTip();
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        ((BaseModel) model5).onDestroy();
        super.onDestroy();
    }
}
