/*
 * Shows the night vision mode setting as display items backed by a NightVisionModeFunc2 and lets
 * the mode be set directly on the inherited mqttManager. IR night vision mode events are reported
 * through resultSuccess with code 1001. getDisplayItems rebuilds the list on each call, starting
 * with a spacer, and onItemAction hands a tapped id to the first func whose a() id equals it or is
 * its prefix.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraNightModeModel;

import java.util.ArrayList;
import java.util.List;

public class CameraNightModeModel extends CameraPanelModel4 implements ICameraNightModeModel {
    private List<ICameraFunc> cameraFuncs = new ArrayList<>();
    private List<IDisplayableItem> displayItems = new ArrayList<>();

    public CameraNightModeModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);

        initFuncs();
    }

    private void initFuncs() {
        cameraFuncs.add(new NightVisionModeFunc2(mqttManager));
    }

    private void refreshItems() {
        displayItems.clear();
        // The spacer is added even when no func contributes items.
        displayItems.add(new SpaceItem());
        for (ICameraFunc func : cameraFuncs) {
            if (func.b()) {
                displayItems.addAll(func.a(mContext));
            }
        }
    }

    @Override
    public void setNightVisionMode(NightVisionMode mode) {
        if (mqttManager != null) {
            mqttManager.setNightVisionMode(mode);
        }
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        switch (cameraEvent.getEventType()) {
            case IR_NIGHT_VISION_MODE:
                // Every IR night vision mode event goes to resultSuccess, whatever its result
                // code, with the event's error data as the payload.
                resultSuccess(1001, cameraEvent.getErrorData());
                break;
        }
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        refreshItems();
        return displayItems;
    }

    @Override
    public void onItemAction(String id, ICameraFunc.a status, boolean isSelect) {
        for (ICameraFunc func : cameraFuncs) {
            // Equality or prefix matching sends ids built on the func id to that func, and the
            // first match ends the loop.
            if (func.a().equals(id) || id.startsWith(func.a())) {
                func.a(id, status, isSelect, mHandler);
                break;
            }
        }
    }
}
