/*
 * Presents a camera's battery and power information as a list of display items and as direct
 * readings from the inherited mqttManager. Three funcs (battery, tip and info) are built around
 * the manager. getDisplayItems rebuilds them and collects, after a leading spacer, the items of
 * each func whose b() is true. Low power tip events post message 1 to the handler.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraElectricModel;

import java.util.ArrayList;
import java.util.List;

public class CameraElectricModel extends CameraPanelModel4 implements ICameraElectricModel {
    private List<ICameraFunc> cameraFuncs = new ArrayList<>();
    private List<IDisplayableItem> displayItems = new ArrayList<>();
    /**
     * Holds a pending threshold set by setThreshold(int); it reaches the camera only when applyThreshold() is called.
     */
    private int threshold = 0;

    public CameraElectricModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        addCameraFuncs();
    }

    private void addCameraFuncs() {
        cameraFuncs.add(new ElectricBatteryFunc(mqttManager));
        cameraFuncs.add(new ElectricTipFunc(mqttManager));
        cameraFuncs.add(new ElectricInfoFunc(mqttManager));
    }

    private void refreshItems() {
        // Both lists are cleared and rebuilt on each call, so the funcs are recreated against the
        // current manager; the returned list is the same instance each time, refilled in place.
        displayItems.clear();
        displayItems.add(new SpaceItem());
        // Clearing before addCameraFuncs keeps the list at exactly three funcs; otherwise each
        // refresh would append another three.
        cameraFuncs.clear();
        addCameraFuncs();

        for (ICameraFunc func : cameraFuncs) {
            if (func.b()) {
                displayItems.addAll(func.a(mContext));
            }
        }
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        refreshItems();
        return displayItems;
    }

    @Override
    public int getBatteryLevel() {
        // No null check on camera here or in getChargeState() and getPowerStatus(), unlike getBatteryPercent() and applyThreshold().
        return mqttManager.readBatteryLevel();
    }

    @Override
    public int getChargeState() {
        return mqttManager.readChargeState();
    }

    @Override
    public int getBatteryPercent() {
        int result = 0;
        if (mqttManager != null) {
            Object object = mqttManager.getBatteryPercentRaw();
            if (object instanceof Integer) {
                // A non-Integer raw value, including null, leaves the result at 0.
                result = (Integer) object;
            }
        }
        return result;
    }

    @Override
    public void setThreshold(int value) {
        threshold = value;
    }

    @Override
    public void applyThreshold() {
        if (mqttManager != null) {
            // Sends whatever setThreshold last stored, or 0 if it was never called.
            mqttManager.setThresholdValue(threshold);
        }
    }

    @Override
    public int getPowerStatus() {
        return mqttManager.readPowerStatus();
    }

    private void showLowPowerTip(CameraEvent event) {
        // The event itself is not inspected; only message 1 is posted.
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        // Reacts to low power tips regardless of the event's source id.
        if (cameraEvent.getEventType() == CameraEvent.EventType.ELECTRIC_LOW_POWER_TIP) {
            showLowPowerTip(cameraEvent);
        }
    }
}
