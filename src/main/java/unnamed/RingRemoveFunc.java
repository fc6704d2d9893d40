/*
 * Adds a remove-ring entry as a spacer followed by a holder row. It is shown under the same door
 * bell ring support check as the ring switch entry, and action handling is inherited from
 * BaseCameraFunc.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

public class RingRemoveFunc extends BaseCameraFunc {

    private ITuyaMqttCameraDeviceManager deviceManager;

    public RingRemoveFunc(int messageWhat, ITuyaMqttCameraDeviceManager deviceManager) {
        super(messageWhat);
        this.deviceManager = deviceManager;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();

        SpaceItem item = new SpaceItem();
        list.add(item);

        // The spacer is added first so it sits above the holder row.
        BaseItem item2 = ItemFactory.createHolder(a(), context.getString(A_()));
        list.add(item2);

        return list;
    }


    @Override
    public int A_() {
        return AppStrings.ipc_setting_ring_remove;
    }

    @Override
    public boolean b() {
        return deviceManager.isDoorBellRingSupported();
    }
}
