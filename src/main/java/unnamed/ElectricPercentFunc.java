/*
 * Shows the device's reported level as a single read-only row, gated on isBatteryLevelSupported.
 * At each list build the value of deviceManager.Q() chooses between a charging label and a rounded
 * percentage. Actions on the row are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class ElectricPercentFunc extends CameraDeviceFunc {

    public ElectricPercentFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String a() {
        return CameraEvent.EventType.ELECTRIC.name();
    }

    @Override
    public int A_() {
        return AppStrings.ipc_electric_percentage;
    }

    @Override
    public boolean b() {
        // Returning false when there is no device manager keeps the row hidden instead of failing
        // in the support check.
        if (deviceManager == null) {
            return false;
        }
        return deviceManager.isBatteryLevelSupported();
    }

    @Override
    String b(Context context) {
        return context.getString(A_());
    }

    @Override
    Object getStatusValue() {
        return deviceManager.Q();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        NamedRowItem namedRowItem;
        // Cast to Integer, so Q() must supply an Integer here; getStatusValue returns the same
        // value unconverted.
        int electric = ((Integer) deviceManager.Q()).intValue();
        // a value of 0 means the device is charging
        if (electric == 0) {
            namedRowItem = ItemFactory.createFullItem(a(),
                    getSummary(context), context.getString(AppStrings.ipc_electric_power_charging), BaseItem.Position.START,
                    NamedRowItem.CheckState.NONE, false);
        } else {
            // Any nonzero value passes through TemperatureFormatter.roundToTen before the percent
            // sign is appended.
            int roundUpElectric = TemperatureFormatter.roundToTen(electric);
            namedRowItem = ItemFactory.createFullItem(a(), getSummary(context), roundUpElectric + "%",
                    BaseItem.Position.START, NamedRowItem.CheckState.NONE, false);
        }
        list.add(namedRowItem);
        return list;
    }

    @Override
    public void a(String action, ICameraFunc.a type, boolean isOn, Handler handler) {

    }
}
