/*
 * One row of the battery screen. It is shown when the manager supports the low-power level, and it
 * turns the current level from getLowPower into a titled seek-bar item. Nothing happens in
 * onAction, which is empty.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Low-power alert row of the battery screen: the battery level below which the device alerts.
 */
public class ElectricTipFunc extends AbstractCameraFunc2 {

    public ElectricTipFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public String getFuncId() {
        return CameraEvent.EventType.ELECTRIC_LOW_POWER_TIP.name();
    }

    @Override
    public boolean isSupported() {
        // A null manager, or one without low-power support, leaves the row out.
        return manager != null && manager.isLowPowerSupported();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // a seek bar: the level it is let go at is the new alert level
        items.add(ItemFactory.createSeekBarWithTitleItem(getFuncId(), getTitle(context), getValue() instanceof Integer ? (Integer) getValue() : 0));
        return items;
    }

    @Override
    public void onAction(String funcId, a action, boolean status, Handler handler) {
    }

    @Override
    public int getTitleRes() {
        return AppStrings.ipc_electric_lowpower_level;
    }

    @Override
    Object getValue() {
        return manager.getLowPower();
    }

    @Override
    String getTitle(Context context) {
        return context.getString(getTitleRes());
    }
}
