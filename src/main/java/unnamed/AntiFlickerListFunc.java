/*
 * Builds the anti-flicker choice list: one check item per value the manager lists, labeled off, 50
 * Hz or 60 Hz, with the manager's current value checked. Each item id is the class's simple name
 * followed by the option value. A choice is reported back by stripping that prefix and posting the
 * rest as an integer in message 1000. An empty option list yields an empty item list.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class AntiFlickerListFunc extends AbstractCameraFunc2 {
    private static final String funcName = AntiFlickerListFunc.class.getSimpleName();

    public AntiFlickerListFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    Object getValue() {
        return null;
    }

    @Override
    String getTitle(Context context) {
        return null;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public String a() {
        return funcName;
    }

    @Override
    public boolean b() {
        return manager.isAntiFlickerSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        List<String> options = manager.getAntiFlickerList();
        for (int i = 0; i < options.size(); i++) {
            String powerFrequency = options.get(i);
            String title = "None";
            if (PowerFrequency.CLOSE.getDpValue().equals(powerFrequency)) {
                title = context.getString(CameraResources.string.ipc_settings_status_off);
            } else if (PowerFrequency.HZ50.getDpValue().equals(powerFrequency)) {
                title = context.getString(CameraResources.string.ipc_settings_anti_flicker_50hz);
            } else if (PowerFrequency.HZ60.getDpValue().equals(powerFrequency)) {
                title = context.getString(CameraResources.string.ipc_settings_anti_flicker_60hz);
            }
            // Example: an option "2" gets the id "AntiFlickerListFunc2" and is checked only when
            // String.valueOf of the manager's current value equals "2"; an unrecognized value is
            // labeled "None".
            items.add(ItemFactory.createCheckItem(a() + options.get(i), title,
                    NormaItem.LOCATE.MIDDLE,
                    options.get(i).equals(String.valueOf(manager.getAntiFlicker()))));
        }
        return items;
    }

    @Override
    public void a(String s, ICameraFunc.a actionType, boolean checked, Handler handler) {
        String str;
        // the item id is the func name followed by the chosen value
        str = s.substring(a().length(), s.length());
        Message msg = new Message();
        msg.what = 1000;
        // Example: the id "AntiFlickerListFunc2" loses its 19-character prefix, leaving "2", so
        // obj is 2. A non-numeric suffix makes Integer.parseInt throw NumberFormatException, so
        // option values must be integer strings.
        msg.obj = Integer.parseInt(str);
        handler.sendMessage(msg);
    }
}
