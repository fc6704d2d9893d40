/*
 * Backs an image flip setting with one FlipFunc(mqttManager, 1000). getDisplayItems yields a
 * SpaceItem, followed by FlipFunc's items when its b() returns true. setFlipMode writes the chosen
 * mode through mqttManager and skips the write when mqttManager is null. The event handler reacts
 * only to FRAME_FLIP events raised for this instance and hands their data to resultSuccess with
 * code 1001.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraReversalModel;

import java.util.ArrayList;
import java.util.List;

public class CameraReversalImpl extends CameraPanelModel4 implements ICameraReversalModel {
    private List<ICameraFunc> cameraFuncs = new ArrayList<>();
    private List<IDisplayableItem> displayItems = new ArrayList<>();

    public CameraReversalImpl(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        initFuncs();
    }

    private void initFuncs() {
        cameraFuncs.add(new FlipFunc(mqttManager, 1000));
    }

    private void refreshItems() {
        displayItems.clear();
        displayItems.add(new SpaceItem());
        for (ICameraFunc cameraFunc : cameraFuncs) {
            if (cameraFunc.b()) {
                displayItems.addAll(cameraFunc.a(mContext));
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        // The superclass runs before the caller-id check, so it still sees events meant for other
        // instances.
        super.onEventMainThread(event);

        // only handle events that were requested by this instance
        if (event.getCallerId() != System.identityHashCode(this)) return;
        CameraEvent.EventType type = event.getType();
        switch (type) {
            case FRAME_FLIP:
                resultSuccess(1001, event.getData());
                break;
            default:
                break;
        }
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        refreshItems();
        return displayItems;
    }

    @Override
    public void onItemAction(String funcKey, ICameraFunc.a actionType, boolean srcValue) {
        for (ICameraFunc cameraFunc : cameraFuncs) {
            // A key equal to a() or starting with a() reaches FlipFunc; break stops after the
            // first match.
            if (cameraFunc.a().equals(funcKey) || funcKey.startsWith(cameraFunc.a())) {
                cameraFunc.a(funcKey, actionType, srcValue, mHandler);
                break;
            }
        }
    }

    @Override
    public void setFlipMode(FlipMode mode) {
        // A null mqttManager makes this a silent no-op, so no FRAME_FLIP event follows.
        if (mqttManager != null) {
            mqttManager.setFlipMode(mode);
        }
    }
}
