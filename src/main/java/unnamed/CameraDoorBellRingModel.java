/*
 * Reads the doorbell ring status from the inherited mqttManager and passes a match mode to it. It
 * also posts message 10001 to the handler whenever a ring existence status event arrives, whatever
 * the event's source.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraDoorBellRingModel;

import java.util.ArrayList;
import java.util.List;

public class CameraDoorBellRingModel extends CameraPanelModel4 implements ICameraDoorBellRingModel {
    private List<IDisplayableItem> displayItems = new ArrayList<>();
    private List<ICameraFunc> cameraFuncs = new ArrayList<>();

    public CameraDoorBellRingModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    @Override
    public int getRingStatus() {
        // The raw status is cast to String and parsed as a decimal integer, so a raw value of "2"
        // yields 2.
        String state = (String) mqttManager.getRingStatusRaw();
        int result = Integer.parseInt(state);
        return result;
    }

    @Override
    public void setMatchMode(MatchMode mode) {
        mqttManager.setRingListener(mode);
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        // There is no source id check here, so this reacts to such events from any instance.
        if (CameraEvent.EventType.DOOE_BELL_RING_EXIST_STATUS == cameraEvent.getEventType()) {
            mHandler.sendEmptyMessage(10001);
        }
    }
}
