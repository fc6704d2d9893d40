/*
 * Builds a checkable list of microphone sensitivity levels from the values the inherited
 * mqttManager offers, and sends the chosen level back to it. Each offered value becomes a
 * CheckItem whose id carries the value. The item is labelled low, mid or high when the value
 * matches a Level dp value, and checked when it equals the current sensitivity. onItemAction turns
 * a tapped id back into the value, and the result of the setting event goes to resultSuccess or
 * resultError.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.CheckItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.ipc.panelmore.model.ICameraMicSensitivityModel;

import java.util.ArrayList;
import java.util.List;

public class CameraMicSensitivityModel extends CameraPanelModel4 implements ICameraMicSensitivityModel {
    /**
     * This package-visible list is rebuilt in place by refreshItems, and getDisplayItems returns
     * this same instance.
     */
    List<IDisplayableItem> micItems = new ArrayList<>();

    public CameraMicSensitivityModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        refreshItems();
    }

    private void refreshItems() {
        micItems.clear();
        // A null list from the manager is treated as empty, which leaves no items.
        List<String> list = mqttManager.getMicSensitivityList();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list != null) {
            for (String s : list) {
                // A value matching none of the three Level dp values keeps an empty name but still
                // appears as an item.
                String name = "";
                if (Level.LOW.getDpValue().equals(s)) {
                    name = mContext.getString(R.string.ipc_settings_status_low);
                } else if (Level.MIDDLE.getDpValue().equals(s)) {
                    name = mContext.getString(R.string.ipc_settings_status_mid);
                } else if (Level.HIGH.getDpValue().equals(s)) {
                    name = mContext.getString(R.string.ipc_settings_status_high);
                }
                // The current sensitivity is read again for each value, and only a value equal to
                // it is marked selected, so when the values are distinct at most one item is
                // checked.
                String activeValue = mqttManager.getMicSensitivity();
                boolean isSelected = false;
                if (s.equals(activeValue)) {
                    isSelected = true;
                }
                // The item id is "mic_sensitivity" followed by the value; onItemAction(...) recovers the
                // value by dropping those 15 characters.
                CheckItem checkItem = ItemFactory.createCheckItem("mic_sensitivity" + s, name, NormaItem.LOCATE.START, isSelected);
                micItems.add(checkItem);
            }
        }
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        refreshItems();
        return micItems;
    }

    @Override
    public void onItemAction(String id, ICameraFunc.a status, boolean isSelect) {
        if (id == null) return;

        // For an id of "mic_sensitivity2" this yields "2"; an id shorter than 15 characters makes
        // substring throw.
        String value = id.substring(15, id.length());
        if (mqttManager == null) return;
        mqttManager.setMicSensitivity(value);
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        if (cameraEvent.getEventType() == CameraEvent.EventType.MIC_SENSITIVITY_SETTING) {
            // Result code 1 passes the event to resultSuccess with code 1; any other code reports
            // an error with code 2, the event's error code and its message.
            if (cameraEvent.getResultCode() == 1) {
                resultSuccess(1, cameraEvent);
            } else {
                resultError(2, cameraEvent.getErrorCode(), cameraEvent.getErrorMessage());
            }
        }
    }
}
