/*
 * Shows the motion settings row. Its value text is off, on, or a sensitivity level, read from the
 * camera manager each time the list is built. The row appears only when motion monitoring is
 * supported. Taps post the message code given at construction.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

public class MotionSettingsFunc extends BaseCameraFunc {

    private ITuyaMqttCameraDeviceManager deviceManager;

    public MotionSettingsFunc(int messageCode, ITuyaMqttCameraDeviceManager deviceManager) {
        super(messageCode);
        this.deviceManager = deviceManager;
    }

    @Override
    public int getNameResId() {
        return CameraResources.AppStrings.ipc_motion_settings;
    }

    @Override
    public List<IDisplayableItem> getDisplayableItems(Context ctx) {
        String status;
        // Parallel arrays: index i pairs a status string with a sensitivity level, high to low.
        int[] status_strings = new int[] {CameraResources.AppStrings.ipc_settings_status_high, CameraResources.AppStrings.ipc_settings_status_mid, CameraResources.AppStrings.ipc_settings_status_low};
        MotionSensitivity[] sensitives = new MotionSensitivity[] {MotionSensitivity.HIGH, MotionSensitivity.MIDDLE, MotionSensitivity.LOW};
        // When monitoring is off, the off text is shown whatever the sensitivity.
        if (deviceManager.isMotionMonitorOpen()) {
            if (deviceManager.isMotionSensitivitySupported()) {
                // The manager's sensitivity value must be a String here, or the cast throws
                // ClassCastException.
                String sensObj = (String) deviceManager.getMotionSensitivity();
                status = null;
                // Scans from LOW back to HIGH and keeps the first level whose dp value ends with
                // the reported value; if none matches, status stays null and is passed to the row
                // as null.
                for (int i = status_strings.length-1;i >= 0;i--) {
                    if (!sensitives[i].getDpValue().endsWith(sensObj)) {
                        continue;
                    }
                    status = ctx.getString(status_strings[i]);
                    break;
                }
            } else {
                // Monitoring is on but has no adjustable sensitivity, so only the generic on text
                // is shown.
                status = ctx.getString(CameraResources.AppStrings.ipc_settings_status_on);
            }
        } else {
            status = ctx.getString(CameraResources.AppStrings.ipc_settings_status_off);
        }
        List<IDisplayableItem> itemList = new ArrayList<>();
        itemList.add(ItemFactory.createFullItem(getId(), ctx.getString(getNameResId()), status,
                BaseItem.Position.MIDDLE, SwitchItem2.SwitchState.NONE, true));
        return itemList;
    }

    @Override
    public boolean isSupported() {
        // Unlike FaceRecognitionFunc, this needs a non-null manager.
        return deviceManager.isMotionMonitorSupported();
    }
}
