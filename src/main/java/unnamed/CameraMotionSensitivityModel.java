/*
 * Shows the motion sensitivity setting as display items and forwards item taps to its single func.
 * The constructor adds a MotionSensitivityFunc2 built on the inherited mqttManager.
 * getDisplayItems rebuilds the list on each call, and onItemAction routes a tapped id to the first
 * func whose a() id equals it or is its prefix.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraMotionSensitivityModel;

import java.util.ArrayList;
import java.util.List;

public class CameraMotionSensitivityModel extends CameraPanelModel4 implements ICameraMotionSensitivityModel {
    private List<IDisplayableItem> displayItems = new ArrayList<>();
    private List<ICameraFunc> cameraFuncs = new ArrayList<>();

    public CameraMotionSensitivityModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        initFuncs();
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        refreshItems();
        return displayItems;
    }

    private void refreshItems() {
        displayItems.clear();

        // The list stays empty, with no spacer, unless the first func's b() is true.
        boolean loaded = cameraFuncs.get(0).b();
        if (loaded) {
            for (ICameraFunc func : cameraFuncs) {
                if (func.b()) {
                    displayItems.addAll(func.a(mContext));
                }
            }
        }
    }

    private void initFuncs() {
        MotionSensitivityFunc2 sensitivityFunc2 = new MotionSensitivityFunc2(mqttManager);
        cameraFuncs.add(sensitivityFunc2);
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        switch (cameraEvent.getEventType()) {
            case MOTION_MONITOR:
                // Every MOTION_MONITOR event posts 1203, whatever its source or result.
                mHandler.sendEmptyMessage(1203);
                break;
        }
    }

    @Override
    public void onItemAction(String id, ICameraFunc.a status, boolean isShow) {
        for (ICameraFunc func : cameraFuncs) {
            // Equality or prefix matching sends ids built on the func id to that func, and the
            // first match ends the loop.
            if (func.a().equals(id) || id.startsWith(func.a())) {
                func.a(id, status, isShow, mHandler);
                break;
            }
        }
    }
}
