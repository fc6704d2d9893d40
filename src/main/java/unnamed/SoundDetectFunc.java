/*
 * Shows sound detection as a row whose value text depends on two device manager flags: off, on, or
 * a sensitivity label. The summary reads the same w() value as getStatusValue. A click posts
 * messageWhat to the handler for further handling, and other events are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class SoundDetectFunc extends CameraDeviceFunc {

    /**
     * Kept here because the CameraDeviceFunc constructor takes only the device manager.
     */
    private int messageWhat;

    public SoundDetectFunc(int message, ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
        messageWhat = message;
    }

    @Override
    public int A_() {
        return AppStrings.ipc_sound_detect_settings;
    }

    @Override
    public String getSummary(Context context) {
        // The status value is cast to Boolean and unboxed, so deviceManager.w() must not return
        // null here.
        if ((Boolean) getStatusValue()) {
            return context.getString(AppStrings.open);
        }
        return context.getString(AppStrings.close);
    }

    @Override
    public boolean b() {
        return deviceManager.aq();
    }


    @Override
    Object getStatusValue() {
        return deviceManager.w();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        int[] strings = new int[] { AppStrings.ipc_settings_status_high, AppStrings.ipc_settings_status_low};
        SoundSensitivity[] sensitivities = new SoundSensitivity[] { SoundSensitivity.HIGH, SoundSensitivity.LOW };

        // Three cases: w() false gives the off label; w() and aq() both true look up a sensitivity
        // label; w() true with aq() false gives the on label.
        String sensitivityStr = null;
        if (deviceManager.w()) {
            if (deviceManager.aq()) {
                String soundDetectSensitivity = (String) deviceManager.getSoundSensitivity();
                // Checks LOW before HIGH and takes the first constant whose device value ends with
                // the reported string; with no match, the value text stays null.
                for (int i = strings.length - 1; i >= 0; i--) {
                    SoundSensitivity sensitivity = sensitivities[i];
                    if (sensitivity.getDpValue().endsWith(soundDetectSensitivity)) {
                         sensitivityStr = context.getString(strings[i]);
                        break;
                    }
                }
            } else {
                sensitivityStr = context.getString(AppStrings.ipc_settings_status_on);
            }
        } else {
            sensitivityStr = context.getString(AppStrings.ipc_settings_status_off);
        }
        List<IDisplayableItem> list = new ArrayList<>();
        NamedRowItem item = ItemFactory.createFullItem(a(),
                context.getString(AppStrings.ipc_sound_detect_settings), sensitivityStr, BaseItem.Position.MIDDLE,
                NamedRowItem.CheckState.NONE, true);
        list.add(item);
        return list;
    }

    @Override
    public void a(String action, ICameraFunc.a type, boolean isOn, Handler handler) {
        if ( type == ICameraFunc.a.CLICK) {
            handler.sendEmptyMessage(messageWhat);
        }
    }

    @Override
    public String a() {
        return "FuncBaseSoundCheck";
    }
}
