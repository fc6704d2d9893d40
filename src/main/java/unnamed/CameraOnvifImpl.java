/*
 * Builds the ONVIF settings list from three funcs created once in the constructor, in this order:
 * OnvifFunc, ViewFunc(0) and OnvifPasswordGroup(1411), all sharing the inherited mqttManager.
 * getDisplayItems refills one reused list with the items of each func whose b() returns true,
 * keeping that order. onItemAction forwards to every func whose a() equals the key exactly. Any
 * ON_VIF event sends message 1.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraOnvifModel;

import java.util.ArrayList;
import java.util.List;

public class CameraOnvifImpl extends CameraPanelModel4 implements ICameraOnvifModel {

    private List<ICameraFunc> cameraFuncs = new ArrayList<>();
    private List<IDisplayableItem> displayItems = new ArrayList<>();

    public CameraOnvifImpl(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        initFuncs();
    }

    private void initFuncs() {
        cameraFuncs.add(new OnvifFunc(mqttManager));
        cameraFuncs.add(new ViewFunc(0, mqttManager));
        cameraFuncs.add(new OnvifPasswordGroup(1411, mqttManager));
    }

    private List<IDisplayableItem> collectItems() {
        // Clearing first stops items from piling up across calls, since the same list object is
        // returned each time.
        displayItems.clear();
        for (ICameraFunc cameraFunc : cameraFuncs) {
            if (cameraFunc.b()) {
                displayItems.addAll(cameraFunc.a(mContext));
            }
        }
        return displayItems;
    }

    @Override
    public void onItemAction(String funcKey, ICameraFunc.a actionType, boolean srcValue) {
        for (ICameraFunc cameraFunc : cameraFuncs) {
            // There is no break, so every func with an equal a() receives the action, not only the
            // first.
            if (cameraFunc.a().equals(funcKey)) {
                cameraFunc.a(funcKey, actionType, srcValue, mHandler);
            }
        }
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        return collectItems();
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // No caller-id filter here, so ON_VIF events requested by other instances also trigger
        // message 1.
        if (event.getType() == CameraEvent.EventType.ON_VIF) {
            mHandler.sendEmptyMessage(1);
        }
    }

}
