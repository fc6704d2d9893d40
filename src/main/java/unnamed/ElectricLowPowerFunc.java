/*
 * Shows the device manager's low-power value as a percentage row, offered only when low power is
 * supported. The row's title comes from getSummary, its value is read again from the device on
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

public class ElectricLowPowerFunc extends CameraDeviceFunc {

    public ElectricLowPowerFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String a() {
        return CameraEvent.EventType.ELECTRIC_LOW_POWER_TIP.name();
    }

    @Override
    public int A_() {
        return AppStrings.ipc_electric_lowpower_level;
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
        return deviceManager.getLowPower();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // The value is the raw device value with "%" appended, so 20 shows as "20%"; no rounding
        // is applied, unlike the level percentage row.
        NamedRowItem lowPowerItem = ItemFactory.createFullItem(a(), getSummary(context), deviceManager.getLowPower() + "%",
                BaseItem.Position.END, NamedRowItem.CheckState.NONE, true);
        list.add(lowPowerItem);
        return list;
    }

    @Override
    public void a(String action, ICameraFunc.a type, boolean isOn, Handler handler) {

    }
}
