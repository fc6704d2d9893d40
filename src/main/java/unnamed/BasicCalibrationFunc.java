/*
 * Adds a calibration row to the camera settings list, shown only when the device manager reports
 * calibration support. The row id is the decimal text of the title resource id, which keeps a()
 * and A_() paired. A click on that row starts calibration on the device through the shared device
 * manager.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class BasicCalibrationFunc extends CameraDeviceFunc {

    public BasicCalibrationFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String a() {
        return String.valueOf(A_());
    }

    @Override
    public int A_() {
        return AppStrings.ipc_basic_calibration;
    }

    @Override
    public String getSummary(Context context) {
        return "";
    }

    @Override
    Object getStatusValue() {
        return "";
    }

    @Override
    public boolean b() {
        return deviceManager.isCalibrationSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        NamedRowItem item = ItemFactory.createFullItem(a(),
                context.getString(A_()), "", BaseItem.Position.MIDDLE, NamedRowItem.CheckState.NONE, true);
        list.add(item);
        return list;
    }

    @Override
    public void a(String action, ICameraFunc.a type, boolean isOn, Handler handler) {
        // Only CLICK events start calibration; switch and check events on this row are ignored.
        if (type == ICameraFunc.a.CLICK) {
            deviceManager.startCalibration();
        }
    }
}
