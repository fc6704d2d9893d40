/*
 * Provides the sleep toggle row for the camera settings list. isEnabled() shows it only when
 * isSleepSupported() is true. buildItems() renders one toggle whose state comes from s().
 * onSelect() hands isItemClicked to e() and ignores the key, param and handler arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class HibernateFunc extends CameraDeviceFunc {
    /**
     * Enum name() yields the constant's name, so both the key and the toggle item's key are the
     * text "SLEEP".
     */
    private static final String modeKey = CameraEvent.EventType.SLEEP.name();
    public HibernateFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String getKey() {
        return modeKey;
    }

    @Override
    public int getTitleResId() {
        return R.string.ipc_basic_hibernate;
    }

    @Override
    public String getSummary(Context context) {
        return "";
    }

    @Override
    public boolean isEnabled() {
        return deviceManager.isSleepSupported();
    }

    @Override
    Object getStatusValue() {
        return deviceManager.s();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // Reads s() directly, the same call that getStatusValue() makes.
        items.add(ItemFactory.createToggleItem(getKey(), context.getString(getTitleResId()),
                BaseItem.Position.MIDDLE, deviceManager.s()));
        return items;
    }

    @Override
    public void onSelect(String key, ICameraFunc.a param, boolean isItemClicked, Handler handler) {
        deviceManager.e(isItemClicked);
    }

}
