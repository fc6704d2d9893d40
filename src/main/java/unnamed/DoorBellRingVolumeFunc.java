/*
 * Shows the chime ring volume as a header row plus a coded item holding the current volume, when
 * the device supports ring volume. Any event on the row posts what 10006 to the handler, whose
 * owner takes it from there.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class DoorBellRingVolumeFunc extends CameraDeviceFunc {

    public DoorBellRingVolumeFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public int A_() {
        return AppStrings.ipc_settings_volume;
    }

    @Override
    String b(Context context) {
        return context.getString(A_());
    }

    @Override
    Object getStatusValue() {
        return null;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // The device value is cast to Integer before unboxing, so it must be reported as an
        // Integer.
        int volume = ((Integer) deviceManager.getChimeRingVolume()).intValue();
        NamedRowItem namedRowItem = ItemFactory.createNamedRow("", getSummary(context));
        list.add(namedRowItem);
        BaseItem item = ItemFactory.createCodedItem(a(), volume);
        list.add(item);
        return list;
    }

    @Override
    public void a(String action, ICameraFunc.a type, boolean isOn, Handler handler) {
        // Action, type and isOn are all ignored; every event sends the same empty message.
        handler.sendEmptyMessage(10006);
    }

    @Override
    public boolean b() {
        return deviceManager.isChimeRingVolumeSupported();
    }

    @Override
    public String a() {
        return "FuncDoorBellRingVolume";
    }
}
