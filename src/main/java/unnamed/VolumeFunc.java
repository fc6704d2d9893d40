/*
 * Volume slider. When the manager reports a non-empty voice volume, it builds a seek bar titled
 * with the device-volume string and set to that value. Its max and min come from the manager when
 * present, and its step always does. A spacer row always comes first. Item actions are ignored,
 * and the func is always visible.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SeekBarWithTitleItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;

import java.util.ArrayList;
import java.util.List;

public class VolumeFunc extends AbstractCameraFunc2 {
    public VolumeFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    String getTitle(Context context) {
        return context.getString(CameraResources2.CameraStrings.ipc_settings_device_volume);
    }

    @Override
    Object getValue() {
        // Read fresh from the manager on each call, so the manager must be non-null.
        return manager.getVoiceVolume();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(new SpaceItem());
        // The value is turned into a string before parsing, so a number or a numeric string both
        // work; for example, 60 becomes "60" and the slider starts at 60.
        if (getValue() != null && !TextUtils.equals("", getValue() + "")) {
            // Any parse or manager failure is printed and swallowed, leaving only the spacer row.
            try {
                SeekBarWithTitleItem item = ItemFactory.createSeekBarWithTitleItem(a(), getTitle(context), Integer.parseInt(getValue() + ""));
                // Max and min are applied only when the manager reports them; otherwise the item
                // keeps its own defaults.
                if (manager.getVoiceVolumeMax() != null) {
                    item.setMax(Integer.parseInt(manager.getVoiceVolumeMax() + ""));
                }
                if (manager.getVoiceVolumeMin() != null) {
                    item.setMin(Integer.parseInt(manager.getVoiceVolumeMin() + ""));
                }
                // The step is set without a null check, unlike max and min.
                item.setStep(manager.getVoiceVolumeStep());
                list.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    @Override
    public String a() {
        return "FuncVolumeAdjust";
    }

    @Override
    public void a(String funcKey, ICameraFunc.a action, boolean isChecked, Handler handler) {

    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public boolean b() {
        return true;
    }
}
