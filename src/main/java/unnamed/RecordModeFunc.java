package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings entry for choosing between continuous and event recording.
 */
public class RecordModeFunc extends CameraDeviceFunc {

    public RecordModeFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String getKey() {
        return "FuncRecordModel";
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(R.string.ipc_sdcard_record_mode_txt);
    }

    @Override
    public boolean isEnabled() {
        // A null manager hides the entry.
        if (deviceManager == null) {
            return false;
        }

        // When isRecordModeSupported() is true, the entry is shown only if isRecordSwitchSupported() and isRecordSwitchOpen() are both true.
        if (deviceManager.isRecordModeSupported()) {
            if (deviceManager.isRecordSwitchSupported() && deviceManager.isRecordSwitchOpen()) {
                return true;
            }
            return false;
        } else {
            // On this branch isRecordModeSupported() is false, so this always returns false.
            return deviceManager.isRecordModeSupported();
        }
    }

    @Override
    Object getStatusValue() {
        return deviceManager.getRecordMode();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createTitleItem("", getSummary(context)));

        String[] txtTab = new String[]{context.getString(R.string.ipc_sdcard_record_mode_ctns),
                context.getString(R.string.ipc_sdcard_record_mode_event)};
        RecordMode[] mode = new RecordMode[]{RecordMode.CONTINUOUS_RECORD, RecordMode.EVENT};
        BaseItem.Position[] position = new BaseItem.Position[]{BaseItem.Position.START, BaseItem.Position.END};
        // The cast requires getRecordMode() to return a String. An empty status matches both rows as checked.
        String status = (String) getStatusValue();

        // The reverse loop puts event recording above continuous recording. txtTab, mode and
        // position must stay parallel.
        for (int i = txtTab.length - 1; i >= 0; i--) {
            items.add(ItemFactory.createCheckItem(getKey() + mode[i].name(),
                    txtTab[i],
                    position[i],
                    mode[i].getDpValue().endsWith(status)));
        }
        items.add(new SpaceItem());

        return items;
    }

    @Override
    public void onSelect(String key, ICameraFunc.a param, boolean isItemClicked, Handler handler) {
        // the item key is this func's key followed by the enum name
        String name = key.substring(getKey().length(), key.length());
        deviceManager.publishMode(RecordMode.valueOf(name));
    }
}
