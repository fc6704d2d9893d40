/*
 * One row of the battery screen, shown when the manager's R() value exists. buildItems turns that
 * value into either the wired or the battery label, placed at the end, with no check state.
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
 * Power-source row of the battery screen: mains (1) or battery, from the device's power mode point.
 */
public class ElectricInfoFunc extends AbstractCameraFunc2 {

    public ElectricInfoFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public String getFuncId() {
        return CameraEvent.EventType.ELECTRIC_MODE.name();
    }

    @Override
    public boolean isSupported() {
        // The row is offered only when a manager exists and R() returns a non-null value.
        return manager != null && manager.R() != null;
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // The value is compared as text, so both the Integer 1 and the string "1" show the wired
        // source. Null, 0 or any other value shows the battery source.
        items.add(ItemFactory.createCheckClickItem(getFuncId(), getTitle(context), "1".equals(String.valueOf(getValue())) ? context.getString(AppStrings.ipc_electric_power_source_wire) : context.getString(AppStrings.ipc_electric_power_source_batt),
                NormaItem.LOCATE.END, CheckClickItem.CHECK_STATUS.NONE, false));
        return items;
    }

    @Override
    public void onAction(String funcId, a action, boolean status, Handler handler) {
    }

    @Override
    public int getTitleRes() {
        return AppStrings.ipc_electric_power_source;
    }

    @Override
    Object getValue() {
        return manager.R();
    }

    @Override
    String getTitle(Context context) {
        return context.getString(getTitleRes());
    }
}
