/*
 * Backs a PIR setting screen with one PirFunc over the inherited mqttManager. getDisplayItems
 * rebuilds a reused list that starts with a SpaceItem, followed by PirFunc's items when its b()
 * returns true. setPirLevel writes the chosen PirParam through mqttManager and skips the write
 * when mqttManager is null. PIR events from any caller go to resultSuccess with code 1001 and the
 * event data.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraPIRModel;

import java.util.ArrayList;
import java.util.List;

public class CameraPIRImpl extends CameraPanelModel4 implements ICameraPIRModel {
    private List<ICameraFunc> cameraFuncs = new ArrayList<>();
    private List<IDisplayableItem> displayItems = new ArrayList<>();

    /**
     * Takes handler before devId and reorders them for the superclass call.
     */
    public CameraPIRImpl(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        initFuncs();
    }

    private void initFuncs() {
        cameraFuncs.add(new PirFunc(mqttManager));
    }

    private void refreshItems() {
        displayItems.clear();
        // The SpaceItem is added even when no func contributes, so the list always holds at least
        // one item.
        displayItems.add(new SpaceItem());
        for (ICameraFunc cameraFunc : cameraFuncs) {
            if (cameraFunc.b()) {
                displayItems.addAll(cameraFunc.a(mContext));
            }
        }
    }

    @Override
    public void setPirLevel(PirParam enabled) {
        if (mqttManager != null) {
            mqttManager.setPir(enabled);
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        CameraEvent.EventType type = event.getType();
        switch (type) {
            case PIR:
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
            // An a() value K matches the key K and also any key that starts with K; break stops at
            // the first match.
            if (cameraFunc.a().equals(funcKey) || funcKey.startsWith(cameraFunc.a())) {
                cameraFunc.a(funcKey, actionType, srcValue, mHandler);
                break;
            }
        }
    }
}
