/*
 * Offers an object outline switch whose displayed state comes from a per-device local settings
 * store, not from the manager. onAction sends the new state to the device, posts message -1 to the
 * handler, and saves the same state under the same key. Later builds therefore show the last state
 * set through this row.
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

public class ObjectOutlineFunc extends AbstractCameraFunc2 {

    private String devId;

    public ObjectOutlineFunc(ITuyaMqttCameraDeviceManager manager, String devId) {
        super(manager);
        this.devId = devId;
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        // A new store is opened for this device on each build, using the application context.
        CameraSettingStore cameraSettingStore = new CameraSettingStore(AppInfoUtils.getAppContext(),devId);
        // Defaults to false when nothing has been saved for this device.
        boolean status = cameraSettingStore.getBoolean("ipc_camera_motion_iva", false);
        List<IDisplayableItem> displayableItems = new ArrayList<>();
        displayableItems.add(ItemFactory.createSwitchItem(getFuncId(), context.getString(getTitleRes()), NormaItem.LOCATE.MIDDLE, status));
        return displayableItems;
    }

    @Override
    public boolean isSupported() {
        return manager != null && manager.cy();
    }

    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        // The device write and the local save both use the action's status, so the store matches
        // what was sent.
        manager.setObjectOutlineEnabled(status);
        handler.sendEmptyMessage(-1);
        CameraSettingStore cameraSettingStore = new CameraSettingStore(AppInfoUtils.getAppContext(),devId);
        cameraSettingStore.putBoolean("ipc_camera_motion_iva",status);
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_settings_object_outline;
    }


    @Override
    public String getFuncId() {
        return "FuncObjectOutline";
    }

    @Override
    String getTitle(Context context) {
        return null;
    }

    @Override
    Object getValue() {
        return null;
    }
}
