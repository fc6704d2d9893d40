/*
 * Backs the chime settings panel with one chime-change func built over the inherited MQTT manager.
 * getDisplayItems recomputes the rows from the visible funcs on each call. Item actions go to the
 * func whose key matches. Every chime-signal event makes the handler send empty message 1203, and
 * unlike the anti-flicker model there is no caller-hash check.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraChimeModel;

import java.util.ArrayList;
import java.util.List;

public class ChimeModel extends CameraPanelModel4 implements ICameraChimeModel {
    private List<IDisplayableItem> items = new ArrayList<>();
    private List<ICameraFunc> funcs = new ArrayList<>();

    public ChimeModel(Context context, SafeHandler mHandler, String devId) {
        super(context, devId, mHandler);
        initFuncs();
    }

    private void refreshItems() {
        // No spacer row is added here, so when the func is hidden the returned list is empty.
        items.clear();
        for (ICameraFunc func : funcs) {
            if (func.b()) {
                items.addAll(func.a(mContext));
            }
        }
    }

    private void initFuncs() {
        // mqttManager comes from the superclass, which the constructor has already run by this
        // point.
        funcs.add(new ChimeChangeFunc(mqttManager));
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        refreshItems();
        return items;
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case CHIME_SIGNAL:
                mHandler.sendEmptyMessage(1203);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemAction(String funcKey, ICameraFunc.a action, boolean isChecked) {
        for (ICameraFunc func : funcs) {
            // Exact or prefix match on the func key. The first matching func handles the action,
            // and keys matching no func are ignored.
            if (func.a().equals(funcKey) || funcKey.startsWith(func.a())) {
                func.a(funcKey, action, isChecked, mHandler);
                return;
            }
        }
    }
}
