/*
 * Shows the device's power source as a read-only row labelled battery or wired, offered under the
 * same low-power support check as the low-power row. The mode is read from deviceManager.R() on
 * every list build, and actions are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class PowerSourceFunc extends CameraDeviceFunc {

    public PowerSourceFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String a() {
        return CameraEvent.EventType.ELECTRIC_MODE.name();
    }

    @Override
    public int A_() {
        return AppStrings.ipc_electric_power_source;
    }

    @Override
    public boolean b() {
        return deviceManager.isLowPowerSupported();
    }

    @Override
    String b(Context context) {
        return context.getString(A_());
    }

    @Override
    Object getStatusValue() {
        return deviceManager.R();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // Going through String.valueOf lets parseInt accept R() whether it comes as a number or as
        // numeric text; non-numeric text makes parseInt throw.
        int powerMode = Integer.parseInt(String.valueOf(deviceManager.R()));
        // Mode 0 picks the battery label and 1 the wired label; any other mode leaves the value
        // text null.
        String title = null;
        if (powerMode == 0) {
            title = context.getString(AppStrings.ipc_electric_power_source_batt);
        } else if (powerMode == 1) {
            title = context.getString(AppStrings.ipc_electric_power_source_wire);
        }
        NamedRowItem namedRowItem = ItemFactory.createFullItem(a(), getSummary(context), title, BaseItem.Position.MIDDLE,
                NamedRowItem.CheckState.NONE, false);
        list.add(namedRowItem);
        return list;
    }

    @Override
    public void a(String action, ICameraFunc.a type, boolean isOn, Handler handler) {

    }
}
