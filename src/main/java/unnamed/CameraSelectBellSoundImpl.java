/*
 * Backs a doorbell ring sound selection with one DoorBellRingSoundsFunc over mqttManager.
 * getDisplayItems refills a reused list with that func's items when its b() returns true; unlike
 * the flip and PIR lists, it adds no leading SpaceItem. setRingTone passes the RingTone to
 * mqttManager.a. DOOR_BELL_RING_SOUNDS_SELECT events from any caller go to resultSuccess with code
 * 10002 and the event data.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraSelectBellSoundModel;

import java.util.ArrayList;
import java.util.List;

public class CameraSelectBellSoundImpl extends CameraPanelModel4 implements ICameraSelectBellSoundModel {


    private List<ICameraFunc> cameraFuncs = new ArrayList<>();
    private List<IDisplayableItem> displayItems = new ArrayList<>();

    public CameraSelectBellSoundImpl(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        initFuncs();
    }

    private void initFuncs() {
        cameraFuncs.add(new DoorBellRingSoundsFunc(mqttManager));
    }

    private void refreshItems() {
        // Reuses one list, so each call to getDisplayItems() replaces what earlier callers hold.
        displayItems.clear();
        for (ICameraFunc cameraFunc : cameraFuncs) {
            if (cameraFunc.b()) {
                displayItems.addAll(cameraFunc.a(mContext));
            }
        }
    }

    @Override
    public void setRingTone(RingTone ringTone) {
        // mqttManager is dereferenced directly here, so it must be set before this is called.
        mqttManager.a(ringTone);
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // There is no caller-id filter, so selections requested elsewhere are also reported.
        if (event.getType() == CameraEvent.EventType.DOOR_BELL_RING_SOUNDS_SELECT) {
            resultSuccess(10002, event.getData());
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

            // A key equal to a() or starting with a() is handled by the first such func, and the
            // loop stops there.
            if (cameraFunc.a().equals(funcKey) || funcKey.startsWith(cameraFunc.a())) {
                cameraFunc.a(funcKey, actionType, srcValue, mHandler);
                break;
            }

        }
    }
}
