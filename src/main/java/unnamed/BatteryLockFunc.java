/*
 * Presents the battery lock as a toggle row whose initial state is read from the device manager
 * each time the list is built. Any user change is written straight back to the device, and the row
 * is offered only when the device reports battery lock support.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class BatteryLockFunc extends CameraDeviceFunc {

    /**
     * Computed once when the class loads, from the enum constant's name, so the row id matches the
     * ELECTRIC_LOCK event type.
     */
    private static final String LOCK_KEY = CameraEvent.EventType.ELECTRIC_LOCK.name();

    public BatteryLockFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String a() {
        return LOCK_KEY;
    }

    @Override
    public int A_() {
        return AppStrings.ipc_basic_batterylock;
    }

    @Override
    public String getSummary(Context context) {
        return "";
    }

    @Override
    Object getStatusValue() {
        return deviceManager.isBatteryLockOpen();
    }

    @Override
    public boolean b() {
        return deviceManager.isBatteryLockSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        SwitchItem item = ItemFactory.createToggleItem(a(), context.getString(A_()),
                BaseItem.Position.MIDDLE, deviceManager.isBatteryLockOpen());
        list.add(item);
        return list;
    }

    @Override
    public void a(String action, ICameraFunc.a type, boolean isOn, Handler handler) {
        // Every event type writes isOn here; no check on type is made, unlike the flip row, which
        // filters for SWITCH.
        deviceManager.setBatteryLockEnabled(isOn);
    }

}
