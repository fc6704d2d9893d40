/*
 * Provides the status-indicator toggle row for the camera settings list. isEnabled() depends on
 * ag(), and buildItems() renders one toggle whose state comes from t(). onSelect() passes
 * isItemClicked to a() and ignores its other arguments. getSummary() is empty, so the title string
 * is the only text.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class IndicatorLightFunc extends CameraDeviceFunc {

    public IndicatorLightFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String getKey() {
        // name() gives the constant's name, so the key is "INDICATOR_LIGHT", and it is also the
        // toggle item's key.
        return CameraEvent.EventType.INDICATOR_LIGHT.name();
    }

    @Override
    public int getTitleResId() {
        return R.string.ipc_basic_status_indicator;
    }

    @Override
    public String getSummary(Context context){
        return "";
    }

    @Override
    public boolean isEnabled() {
        return deviceManager.ag();
    }

    @Override
    Object getStatusValue() {
        return deviceManager.t();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // Calls t() directly, the same call that getStatusValue() makes.
        items.add(ItemFactory.createToggleItem(getKey(), context.getString(getTitleResId()),
                BaseItem.Position.MIDDLE, deviceManager.t()));
        return items;
    }

    @Override
    public void onSelect(String key, ICameraFunc.a param, boolean isItemClicked, Handler handler) {
        deviceManager.a(isItemClicked);
    }
}
