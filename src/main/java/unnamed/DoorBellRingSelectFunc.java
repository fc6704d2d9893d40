/*
 * Lists four selectable ring tunes under a header row and checks the one the device reports. Each
 * tune row's id is the fixed prefix from a() followed by the tune's 1-based number. A tap strips
 * that prefix and posts the number to the handler with what 10005, leaving the change itself to
 * the handler's owner.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class DoorBellRingSelectFunc extends CameraDeviceFunc {

    public DoorBellRingSelectFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public int A_() {
        return AppStrings.ipc_settings_ring_tune_select;
    }

    @Override
    String b(Context context) {
        return context.getString(A_());
    }

    @Override
    Object getStatusValue() {
        return null;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        NamedRowItem namedRowItem = ItemFactory.createNamedRow("", getSummary(context));
        list.add(namedRowItem);


        String[] titles = new String[]{context.getString(AppStrings.ipc_doorbell_bell_1),
                context.getString(AppStrings.ipc_doorbell_bell_2),
                context.getString(AppStrings.ipc_doorbell_bell_3),
                context.getString(AppStrings.ipc_doorbell_bell_4)
        };

        // the device reports the selected tune as a 1-based number
        int selectedId = Integer.parseInt((String) deviceManager.getChimeRingTune()) - 1;
        // For a reported value of "2", selectedId is 1 and the second row is checked. A value
        // outside 1 to 4 checks no row, and a non-numeric value makes Integer.parseInt throw.
        for (int i = 0; i < titles.length; i++) {
            SwitchItem item;
            if (i == selectedId) {
                item = ItemFactory.createShortItem(a() + (i + 1), titles[i], BaseItem.Position.MIDDLE, true);
            } else {
                item = ItemFactory.createShortItem(a() + (i + 1), titles[i], BaseItem.Position.MIDDLE, false);
            }
            list.add(item);
        }
        return list;
    }


    @Override
    public void a(String action, ICameraFunc.a type, boolean isOn, Handler handler) {
        Message msg = new Message();
        msg.what = 10005;
        // For action "FuncDoorBellRingSounds3" this yields "3"; the action must start with the a()
        // prefix, as every tune row id does.
        msg.obj = action.substring(a().length());
        handler.sendMessage(msg);
    }

    @Override
    public boolean b() {
        return deviceManager.isChimeRingTuneSupported();
    }

    @Override
    public String a() {
        return "FuncDoorBellRingSounds";
    }
}
