/*
 * Presents the humanoid filter as one switch. Its state is read from the manager on each build and
 * written back on any action, and visibility depends on a combination of manager flags.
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

public class HumanFilterFunc extends AbstractCameraFunc2 {

    public HumanFilterFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        boolean status = manager.isHumanFilterOpen();
        List<IDisplayableItem> displayableItems = new ArrayList<>();
        displayableItems.add(ItemFactory.createSwitchItem(getFuncId(), context.getString(getTitleRes()), NormaItem.LOCATE.MIDDLE, status));
        return displayableItems;
    }

    @Override
    public boolean isSupported() {
        // When dx() and Z() are both true, p() is also required. Otherwise aV() alone decides, and
        // aV() is required in every branch.
        if (manager.dx() && manager.Z()) {
            return manager.p() && manager.aV();
        }
        return manager.aV();
    }

    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        // Every action type is handled alike: the reported status goes straight to the manager.
        manager.setHumanFilterEnabled(status);
    }

    @Override
    String getTitle(Context context) {
        // buildItems labels the switch from getTitleRes, so this null and getValue's null are not
        // used for the row.
        return null;
    }

    @Override
    Object getValue() {
        return null;
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_humanoid_filter_settings;
    }

    @Override
    public String getFuncId() {
        return "FuncHumanFliter";
    }
}
