/*
 * Backs a siren sound selection with one SirenSoundsFunc over mqttManager. getDisplayItems refills
 * a reused list with that func's items when its b() returns true. setSirenSound normalizes the
 * value to carry an "item_" prefix before writing it through mqttManager. SIREN_SOUND events from
 * any caller go to resultSuccess with code 10009 and the event data.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraSelectSirenSoundModel;

import java.util.ArrayList;
import java.util.List;

public class CameraSelectSirenSoundImpl extends CameraPanelModel4 implements ICameraSelectSirenSoundModel {
    private List<ICameraFunc> cameraFuncs = new ArrayList<>();
    private List<IDisplayableItem> displayItems = new ArrayList<>();

    public CameraSelectSirenSoundImpl(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        initFuncs();
    }

    private void initFuncs() {
        cameraFuncs.add(new SirenSoundsFunc(mqttManager));
    }

    private void refreshItems() {
        displayItems.clear();

        for (ICameraFunc cameraFunc : cameraFuncs) {
            if (cameraFunc.b()) {
                displayItems.addAll(cameraFunc.a(mContext));
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        CameraEvent.EventType eventType = event.getType();
        switch (eventType) {
            case SIREN_SOUND:
                resultSuccess(10009, event.getData());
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
            // Prefix matching lets keys built as a() plus a suffix reach SirenSoundsFunc; break
            // stops at the first match.
            if (cameraFunc.a().equals(funcKey) || funcKey.startsWith(cameraFunc.a())) {
                cameraFunc.a(funcKey, actionType, srcValue, mHandler);
                break;
            }
        }
    }

    @Override
    public void setSirenSound(String value) {
        // The check uses contains, not startsWith, so "3" becomes "item_3" while "item_3" and
        // "x_item_3" are left unchanged. A null value throws NullPointerException.
        if (!value.contains("item_")) {
            value = "item_" + value;
        }
        mqttManager.setSirenSound(value);
    }
}
