/*
 * Presents picture flip as a toggle row whose state is read from the device manager on each list
 * build. The row is hidden when there is no device manager or flip is unsupported. Only switch
 * events write the new state back to the device.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class PictureFlipFunc extends CameraDeviceFunc {

    public PictureFlipFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String a() {
        return CameraEvent.EventType.FRAME_DIRECTION.name();
    }

    @Override
    public int A_() {
        return AppStrings.ipc_basic_picture_flip;
    }

    @Override
    public String getSummary(Context context) {
        return "";
    }

    @Override
    Object getStatusValue() {
        return deviceManager.isFlipOpen();
    }

    @Override
    public boolean b() {
        // The null guard lets the row be created without a device manager and simply stay hidden.
        if (deviceManager == null) {
            return false;
        }
        return deviceManager.isFlipSwitchSupported();
    }


    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        SwitchItem item = ItemFactory.createToggleItem(a(), context.getString(A_()),
                BaseItem.Position.MIDDLE, deviceManager.isFlipOpen());
        list.add(item);
        return list;
    }

    @Override
    public void a(String action, ICameraFunc.a type, boolean isOn, Handler handler) {
        // Click and check events on the toggle are ignored; only SWITCH carries the new isOn value
        // to setFlipEnabled.
        if (type == ICameraFunc.a.SWITCH) {
            deviceManager.setFlipEnabled(isOn);
        }
    }
}
