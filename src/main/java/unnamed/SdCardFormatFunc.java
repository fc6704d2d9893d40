/*
 * Provides the SD card format entry. isEnabled() needs a non-null deviceManager and
 * isSdFormatSupported(). buildItems() adds one row labeled with ipc_sdcard_format, followed by a
 * spacer. onSelect() only posts a message to the given handler. getTitleResId() is 0 and
 * getSummary() is empty, so the label comes straight from the resource in buildItems().
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class SdCardFormatFunc extends CameraDeviceFunc {

    public SdCardFormatFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String getKey() {
        return "FuncSDCardFormat";
    }

    @Override
    public String getSummary(Context context) {
        return "";
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return deviceManager != null && deviceManager.isSdFormatSupported();
    }

    @Override
    Object getStatusValue() {
        return "";
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // The row's value text is empty and nothing is read from the device; getStatusValue() just
        // returns an empty string.
        items.add(ItemFactory.createFullItem(getKey(),
                context.getString(R.string.ipc_sdcard_format), "", BaseItem.Position.SINGLE, SwitchItem.SwitchState.NONE, true));
        items.add(new SpaceItem());
        return items;
    }

    @Override
    public void onSelect(String key, ICameraFunc.a param, boolean isItemClicked, Handler handler) {
        // asks the panel to start formatting the sd card
        handler.sendEmptyMessage(2064);
    }
}
