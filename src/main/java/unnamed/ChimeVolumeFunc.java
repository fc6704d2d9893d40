/*
 * Builds one seek-bar row from the manager's current chime volume and answers every action with
 * the same empty handler message.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The digital chime's ring volume as a seek bar; the value it is let go at is sent through message 10006.
 */
public class ChimeVolumeFunc extends AbstractCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;
    private boolean enabled;

    public ChimeVolumeFunc(ITuyaMqttCameraDeviceManager manager, int messageWhat, boolean enabled) {
        super(messageWhat);
        this.manager = manager;
        this.enabled = enabled;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        Object volume = manager.getChimeRingVolume();
        // The row is keyed by a() and titled from c(). A volume that is not an Integer, such as
        // null or a Long, starts the bar at 0.
        items.add(ItemFactory.createSeekBarWithTitleItem(a(), context.getString(c()), volume instanceof Integer ? (Integer) volume : 0));
        return items;
    }

    @Override
    public void a(String id, a action, boolean status, Handler handler) {
        // The id, action and status are not read, so every action sends the same empty message to
        // the given handler.
        handler.sendEmptyMessage(10006);
    }

    @Override
    public int c() {
        return R.string.ipc_settings_volume;
    }

    @Override
    public boolean b() {
        return manager.isChimeRingVolumeSupported() && enabled;
    }
}
