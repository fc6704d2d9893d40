/*
 * Builds one motion tracking switch row, shown only when a manager is present and aB() is true.
 * Any action pushes the new status to the device, and the next build reads the state back.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Motion tracking switch, read from manager.isMotionTrackingOpen() and written through manager.setMotionTrackingEnabled().
 */
public class MotionTrackingFunc2 extends AbstractCameraFunc2 {


    public MotionTrackingFunc2(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        // State is read fresh on each build, so the switch reflects the manager's value at that
        // moment.
        boolean status = manager.isMotionTrackingOpen();
        List<IDisplayableItem> displayableItems = new ArrayList<>();
        displayableItems.add(ItemFactory.createSwitchItem(getFuncId(), context.getString(getTitleRes()), NormaItem.LOCATE.MIDDLE, status));
        return displayableItems;
    }

    @Override
    public boolean isSupported() {
        return manager != null && manager.aB();
    }

    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        // The action type is ignored; the reported status is applied as given.
        manager.setMotionTrackingEnabled(status);
    }

    @Override
    String getTitle(Context context) {
        // The label comes from getTitleRes in buildItems, so getTitle and getValue can return
        // null.
        return null;
    }

    @Override
    Object getValue() {
        return null;
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_motion_tracking_settings;
    }

    @Override
    public String getFuncId() {
        return "FuncMotionTracking";
    }
}
