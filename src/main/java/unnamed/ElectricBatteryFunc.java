/*
 * One row of the battery screen. The screen checks isSupported and then calls buildItems, which
 * reads the charge through getValue and shows it as a check-click item with no check state.
 * Tapping the row does nothing, because onAction is empty.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery row of the battery screen: the charge the device reports in percent.
 */
public class ElectricBatteryFunc extends AbstractCameraFunc2 {

    public ElectricBatteryFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public String getFuncId() {
        return CameraEvent.EventType.ELECTRIC.name();
    }

    @Override
    public boolean isSupported() {
        // A null manager, or one without battery-level support, leaves the row out.
        return manager != null && manager.isBatteryLevelSupported();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // getValue is read twice here. A null charge shows empty text; otherwise the value gets a
        // percent sign, so 80 shows "80%". The text is placed at the start.
        items.add(ItemFactory.createCheckClickItem(getFuncId(), getTitle(context), getValue() == null ? "" : getValue() + "%",
                NormaItem.LOCATE.START, CheckClickItem.CHECK_STATUS.NONE, false));
        return items;
    }

    @Override
    public void onAction(String funcId, a action, boolean status, Handler handler) {
    }

    @Override
    public int getTitleRes() {
        return AppStrings.ipc_electric_percentage;
    }

    @Override
    Object getValue() {
        return manager.Q();
    }

    @Override
    String getTitle(Context context) {
        return context.getString(getTitleRes());
    }
}
