package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Label row for restarting the device. It is shown only when isRestartSupported() is true.
 */
public class RestartDeviceFunc extends BaseCameraFunc{
    private ITuyaMqttCameraDeviceManager manager;

    public RestartDeviceFunc(int msgType, ITuyaMqttCameraDeviceManager manager) {
        super(msgType);
        this.manager = manager;
    }

    @Override
    public int getTitleResId() {
        return R.string.ipc_restart_device;
    }

    @Override
    public boolean isEnabled() {
        // The manager must be non-null, because isRestartSupported() is called without a check.
        return manager.isRestartSupported();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createLabelItem(getKey(), context.getString(getTitleResId())));
        return items;
    }
}
