/*
 * Shows motion detection sensitivity as a button row whose message is the localized level matching
 * the manager's current value. Any action sends a fixed message code, so choosing a level happens
 * wherever that message is handled.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class MotionSensitivityFunc3 extends AbstractCameraFunc2 {
    public MotionSensitivityFunc3(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public boolean isSupported() {
        // Same gating as the humanoid filter row: with dx() and Z() both true, p() is also needed,
        // and X() is needed in every case.
        if (manager.dx() && manager.Z()) {
            return manager.p() && manager.X();
        }

        return manager.X();

    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // The two arrays are parallel: index 0 is high, 1 is middle and 2 is low in both.
        int[] sensitivityValues = new int[]{CameraResources2.CameraStrings.ipc_settings_status_high, CameraResources2.CameraStrings.ipc_settings_status_mid, CameraResources2.CameraStrings.ipc_settings_status_low};
        MotionSensitivity[] motionSensitivities = new MotionSensitivity[]{MotionSensitivity.HIGH, MotionSensitivity.MIDDLE, MotionSensitivity.LOW};
        String title = null;
        if (manager.X()) {
            // The cast assumes J() returns a String; any other type throws ClassCastException.
            String currentSensitivity = (String) manager.J();
            // Scans from LOW back to HIGH, so if the current value ends more than one dp value,
            // the lowest level wins. If nothing matches, the message stays null.
            for (int i = sensitivityValues.length - 1; i >= 0; i--) {
                if (motionSensitivities[i].getDpValue().endsWith(currentSensitivity)) {
                    title = context.getString(sensitivityValues[i]);
                    break;
                }
            }
        } else {
            title = context.getString(CameraResources2.CameraStrings.ipc_settings_status_on);
        }
        list.add(0, ItemFactory.createButtonMessageItem(getFuncId(), getTitle(context), title, NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return list;
    }

    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        //can click always
        handler.sendEmptyMessage(1682);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(CameraResources2.CameraStrings.ipc_motion_sensitivity_settings);
    }

    @Override
    Object getValue() {
        // Returns the same raw sensitivity value that buildItems matches against the level dp
        // values.
        return manager.J();
    }

    @Override
    public String getFuncId() {
        return "FuncMotionMonitorSensitivity";
    }

    @Override
    public int getTitleRes() {
        return 0;
    }
}
