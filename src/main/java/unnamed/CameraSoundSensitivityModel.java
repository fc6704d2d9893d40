/*
 * Shows one sound-sensitivity func built on mqttManager. getDisplayItems clears and refills
 * displayItems on each call, keeping the rows of funcs whose b() is true. onItemAction passes a
 * row action with the handler to the first func whose a() string equals or prefixes the row id.
 * Every SOUND_SENSITIVITY event, from any caller and with any status, sends handler message 1203.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraSoundSensitivityModel;

import java.util.ArrayList;
import java.util.List;

public class CameraSoundSensitivityModel extends CameraPanelModel4 implements ICameraSoundSensitivityModel {

    /**
     * Returned directly by getDisplayItems and refilled in place, so earlier callers see the new
     * contents.
     */
    private List<IDisplayableItem> displayItems = new ArrayList<>();
    private List<ICameraFunc> funcs = new ArrayList<>();

    public CameraSoundSensitivityModel(Context ctx, String devId, SafeHandler handler) {
        super(ctx, devId, handler);
        registerFuncs();
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        rebuildItems();
        return displayItems;
    }

    private void rebuildItems() {
        displayItems.clear();
        for (ICameraFunc func : funcs) {
            if (func.b()){
                displayItems.addAll(func.a(mContext));
            }
        }
    }

    private void registerFuncs() {
        // Registered once in the constructor, so a row action can be routed before getDisplayItems
        // has run.
        funcs.add(new SoundSensitivityFunc3(mqttManager));
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case SOUND_SENSITIVITY:
                mHandler.sendEmptyMessage(1203);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemAction(String id, ICameraFunc.a eventType, boolean check) {
        for (ICameraFunc func : funcs) {
            // When no func matches, the action is dropped without any message.
            if (func.a().equals(id) || id.startsWith(func.a())){
                func.a(id, eventType, check, mHandler);
                break;
            }
        }
    }
}
