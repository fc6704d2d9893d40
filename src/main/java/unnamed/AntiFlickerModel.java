/*
 * Backs the anti-flicker settings panel. One func wraps the inherited MQTT manager and supplies
 * the panel rows, and row actions are routed back to that func. A chosen power frequency is pushed
 * through the same manager. Main-thread device events are filtered to those carrying this
 * instance's identity hash, and an anti-flicker event is passed to resultSuccess with code 1001
 * and its data. getDisplayItems rebuilds the list on each call, so it reflects the funcs' current
 * state.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraAntiFlickerModel;

import java.util.ArrayList;
import java.util.List;

public class AntiFlickerModel extends CameraPanelModel4 implements ICameraAntiFlickerModel {
    private List<ICameraFunc> funcs = new ArrayList<>();
    private List<IDisplayableItem> items = new ArrayList<>();

    public AntiFlickerModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        // initFuncs reads the inherited mqttManager, so it runs only after the superclass
        // constructor has finished.
        initFuncs();
    }

    private void initFuncs() {
        funcs.add(new AntiFlickerListFunc(mqttManager));
    }

    private void rebuildItems() {
        // Clearing first stops repeated calls from piling up rows. The spacer always leads, so
        // with every func hidden the list holds just the spacer.
        items.clear();
        items.add(new SpaceItem());
        for (ICameraFunc func : funcs) {
            if (func.b()) {
                items.addAll(func.a(mContext));
            }
        }
    }

    @Override
    public void setPowerFrequency(PowerFrequency powerFrequency) {
        // With no manager the request is dropped and nothing is sent.
        if (mqttManager != null) {
            mqttManager.setAntiFlicker(powerFrequency);
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // only handle events raised for this model instance
        if (event.getCallerHashCode() != System.identityHashCode(this)) {
            return;
        }
        switch (event.getEventType()) {
            case ANTI_FLICKER:
                resultSuccess(1001, event.getData());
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
    public void onItemAction(String funcKey, ICameraFunc.a action, boolean isChecked) {
        for (ICameraFunc func : funcs) {
            // A key matches when it equals the func's key or starts with it, so keys with a suffix
            // still reach their func. The first match handles the action and the loop ends.
            if (func.a().equals(funcKey) || funcKey.startsWith(func.a())) {
                func.a(funcKey, action, isChecked, mHandler);
                return;
            }
        }
    }
}
