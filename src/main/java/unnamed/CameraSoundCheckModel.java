/*
 * Lists the sound-detection settings from two funcs, a switch func registered first and a
 * sensitivity-mode func. getDisplayItems rebuilds the items on each call, always starting with a
 * spacer, and shows the second func only while mqttManager reports sound detection open.
 * onItemAction passes a row action with the handler to the first func whose a() string equals or
 * prefixes the id. SOUND_SENSITIVITY events from any caller send 1678, followed by 1679 on status
 * 1 or 1680 otherwise.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ISoundCheckModel;

import java.util.ArrayList;
import java.util.List;

public class CameraSoundCheckModel extends CameraPanelModel4 implements ISoundCheckModel {

    /**
     * Registered once in the constructor; rebuildItems treats index 0 as the primary func, so the
     * order of registration matters.
     */
    private List<ICameraFunc> funcs = new ArrayList<>();
    private List<IDisplayableItem> items = new ArrayList<>();

    public CameraSoundCheckModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        registerFuncs();
    }

    private void registerFuncs() {
        funcs.add(new SoundCheckSwitchFunc2(mqttManager));
        funcs.add(new SoundSensitivityModeFunc(mqttManager));
    }

    private void rebuildItems() {
        items.clear();
        items.add(new SpaceItem());
        ICameraFunc primaryFunc = funcs.get(0);
        // When the primary func's b() is false, only the spacer is listed, even if the second func
        // would show.
        if (primaryFunc.b()) {
            // the remaining funcs are only listed while sound detection is on
            if (mqttManager.isSoundDetectOpen()) {
                // The loop also covers the primary func, so its rows come first and are not added
                // twice.
                for (ICameraFunc func : funcs) {
                    if (func.b()) {
                        items.addAll(func.a(mContext));
                    }
                }
            }
            else {
                // With detection off, only the primary func's rows follow the spacer.
                items.addAll(primaryFunc.a(mContext));
            }
        }
    }

    @Override
    public void onItemAction(String id, ICameraFunc.a eventType, boolean check) {
        for (ICameraFunc func : funcs) {
            if (func.a().equals(id) || id.startsWith(func.a())){
                func.a(id, eventType, check, mHandler);
                break;
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // No caller-hash check, so events raised by any model instance reach the handler.
        switch (event.getEventType()) {
            case SOUND_SENSITIVITY:
                mHandler.sendEmptyMessage(1678);
                if (event.getStatus() == 1) {
                    mHandler.sendEmptyMessage(1679);
                } else {
                    mHandler.sendEmptyMessage(1680);
                }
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

}
