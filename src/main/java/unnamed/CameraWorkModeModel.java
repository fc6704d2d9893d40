/*
 * Presents the camera work-mode setting as a spacer plus the rows of one CameraModeFunc, rebuilt
 * on each getDisplayItems call. Row actions go to the first func whose a() string equals or
 * prefixes the id. setWorkMode passes a PowerMode to mqttManager when one exists. Each
 * CAMERA_WORK_MODE event is passed to resultSuccess with code 1001 and the event's value, whatever
 * its status or caller.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraWorkModeModel;

import java.util.ArrayList;
import java.util.List;

public class CameraWorkModeModel extends CameraPanelModel4 implements ICameraWorkModeModel {

    /**
     * Registered once in the constructor, so row actions can be routed before the first
     * getDisplayItems call.
     */
    private List<ICameraFunc> funcs = new ArrayList<>();
    private List<IDisplayableItem> items = new ArrayList<>();

    public CameraWorkModeModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        registerFuncs();
    }

    private void registerFuncs() {
        funcs.add(new CameraModeFunc(mqttManager));
    }

    private void rebuildItems() {
        items.clear();
        // The spacer is always first; an unsupported mode func leaves only the spacer.
        items.add(new SpaceItem());
        for (ICameraFunc func : funcs) {
            // Only funcs whose b() is true add the list that a(mContext) returns.
            if (func.b()){
                items.addAll(func.a(mContext));
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case CAMERA_WORK_MODE:
                resultSuccess(1001, event.getValue());
                break;
            default:
                break;
        }
    }


    @Override
    public List<IDisplayableItem> getDisplayItems() {
        rebuildItems();
        return items;
    }

    @Override
    public void onItemAction(String id, ICameraFunc.a eventType, boolean check) {
        for (ICameraFunc func : funcs) {
            // Registration order decides the match; with no match, the action is dropped.
            if (func.a().equals(id) || id.startsWith(func.a())){
                func.a(id, eventType, check, mHandler);
                break;
            }
        }
    }


    @Override
    public void setWorkMode(PowerMode mode) {
        // With a null mqttManager the mode is dropped and no message is sent.
        if (mqttManager != null) {
            mqttManager.setWorkMode(mode);
        }
    }
}
