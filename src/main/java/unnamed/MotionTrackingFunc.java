package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only row showing whether motion tracking is on or off. It opens further settings rather
 * than changing a value here.
 */
public class MotionTrackingFunc extends BaseCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;

    public MotionTrackingFunc(int msgType, ITuyaMqttCameraDeviceManager manager) {
        super(msgType);
        this.manager = manager;
    }

    @Override
    public int getTitleResId() {
        return R.string.ipc_motion_tracking_settings;
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        // y() decides the on/off text. The manager is assumed to be non-null because nothing
        // checks it.
        String status = manager.y() ? context.getString(R.string.ipc_settings_status_on) : context.getString(R.string.ipc_settings_status_off);

        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createFullItem(getKey(), context.getString(getTitleResId()),
                status, BaseItem.Position.MIDDLE, SwitchItem.SwitchState.NONE, true));
        return items;
    }

    @Override
    public boolean isEnabled() {
        // aB() controls whether this row is shown. A null manager throws here.
        return manager.aB();
    }
}
