/*
 * Adds a section title row, preceded by a spacer, that shows only when isBatteryLevelSupported is
 * true, the same check that gates the percentage row.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

public class ElectricTitleFunc extends BaseCameraFunc {

    private ITuyaMqttCameraDeviceManager deviceManager;

    public ElectricTitleFunc(ITuyaMqttCameraDeviceManager deviceManager, int messageWhat) {
        super(messageWhat);
        this.deviceManager = deviceManager;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = super.a(context);
       // Index 0 places the spacer before the rows built by the superclass.
       list.add(0, new SpaceItem());
       return list;
    }

    @Override
    public boolean b() {
        return deviceManager.isBatteryLevelSupported();
    }

    @Override
    public int A_() {
        return AppStrings.ipc_electric_title;
    }
}
