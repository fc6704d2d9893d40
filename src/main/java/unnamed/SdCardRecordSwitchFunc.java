/*
 * Provides the SD card recording toggle. buildItems() shows a single toggle with the getSummary()
 * text, followed by a spacer. onSelect() forwards isItemClicked to setRecordSwitchEnabled().
 * RecordModeFunc.isEnabled() also requires isRecordSwitchOpen(), so the record mode entry shows
 * only while this switch reads open.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

/**
 * sd card record switch
 */
public class SdCardRecordSwitchFunc extends CameraDeviceFunc {

    /**
     * Toggle row for SD card recording. Its state is read from isRecordSwitchOpen().
     */
    public SdCardRecordSwitchFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String getKey() {
        return "FuncSDCardRecordSwitch";
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(R.string.ipc_sdcard_record_switch);
    }

    @Override
    public boolean isEnabled() {
        // A null manager hides the row. isRecordSwitchSupported() is also one of the conditions RecordModeFunc checks.
        return deviceManager != null && deviceManager.isRecordSwitchSupported();
    }

    @Override
    Object getStatusValue() {
        return "";
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // Needs a non-null deviceManager. getStatusValue() returns an empty string and plays no
        // part in the toggle state.
        items.add(ItemFactory.createToggleItem(getKey(), getSummary(context), BaseItem.Position.SINGLE, deviceManager.isRecordSwitchOpen()));
        items.add(new SpaceItem());
        return items;
    }

    @Override
    public void onSelect(String key, ICameraFunc.a param, boolean isItemClicked, Handler handler) {
        // The value sent is whatever isItemClicked carries; key, param and handler are ignored.
        deviceManager.setRecordSwitchEnabled(isItemClicked);
    }
}
