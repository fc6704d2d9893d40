/*
 * Shows the night vision row with the current mode as its value text, read from the camera manager
 * each time the list is built. Plain clicks on the row post the message code given at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class NightVisionFunc extends CameraDeviceFunc {

    /**
     * Code posted when the row is clicked; other action types send nothing.
     */
    private int messageCode;

    public NightVisionFunc(ITuyaMqttCameraDeviceManager deviceManager, int messageCode) {
        super(deviceManager);
        this.messageCode = messageCode;
    }

    @Override
    public int getNameResId() {
        return CameraResources.AppStrings.ipc_basic_night_vision;
    }

    @Override
    public boolean isSupported() {
        return deviceManager.isNightVisionSupported();
    }

    @Override
    public String getId() {
        // The id is the night vision event type's name rather than the name resource number used
        // by BaseCameraFunc.
        return CameraEvent.EventType.IR_NIGHT_VISION_MODE.name();
    }

    @Override
    public List<IDisplayableItem> getDisplayableItems(Context ctx) {
        List<IDisplayableItem> itemList = new ArrayList<>();
        // The value text comes from getSummary, so it reflects the device mode at the moment the
        // list is built.
        itemList.add(ItemFactory.createFullItem(getId(), ctx.getString(getNameResId()), getSummary(ctx),
                BaseItem.Position.MIDDLE, SwitchItem2.SwitchState.NONE, true));
        return itemList;
    }

    @Override
    public void onOperate(String itemID, ICameraFunc.ActionType action, boolean longclick, Handler handler) {
        // Only CLICK posts the message; long clicks and other action types are dropped.
        if (action == ICameraFunc.ActionType.CLICK) {
            handler.sendEmptyMessage(messageCode);
        }
    }

    @Override
    Object getStatusValue() {
        return deviceManager.getNightVisionMode();
    }

    @Override
    String getSummary(Context ctx) {
        // String.valueOf turns a null mode into "null", which matches none of the three modes.
        String status = String.valueOf(getStatusValue());
        // The literal "None" is shown when the dp value is not auto, open or close.
        String summary = "None";
        // Each mode's dp value is compared with the device value as a string, e.g. the AUTO dp
        // value selects the auto text.
        if (NightVisionMode.AUTO.getDpValue().equals(status)) {
            summary = ctx.getString(CameraResources.AppStrings.ipc_basic_night_vision_auto);
        } else if (NightVisionMode.OPEN.getDpValue().equals(status)) {
            summary = ctx.getString(CameraResources.AppStrings.ipc_basic_night_vision_on);
        } else if (NightVisionMode.CLOSE.getDpValue().equals(status)) {
            summary = ctx.getString(CameraResources.AppStrings.ipc_basic_night_vision_off);
        }
        return summary;
    }
}
