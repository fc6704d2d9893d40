/*
 * Builds the settings rows for PIR sensitivity and turns a tapped row back into a handler message.
 * buildItems reads the current value from the camera manager, adds a title row, then adds one
 * check row per level, checking the row whose dp value matches. onAction parses the level back out
 * of the tapped row's id. The row id is the only link between the two methods, so TAG must stay
 * the prefix in both.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * PIR sensitivity rows: one check row per level (off, low, mid, high) of the device's pir_switch
 * point; the row id is the func id followed by the level's dp value. Choosing a row posts 1000
 * with that level, which the PIR presenter turns back into a PirParam.
 */
public class PirFunc extends AbstractCameraFunc2 {
    private static final String TAG = PirFunc.class.getSimpleName();

    public PirFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public String getFuncId() {
        return TAG;
    }

    @Override
    public boolean isSupported() {
        return manager != null && manager.isPirSupported();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        // titles, levels and locates are read by the same index, so all three must keep the same
        // length and order.
        int[] titles = {R.string.ipc_settings_status_off, R.string.ipc_settings_status_low,
                R.string.ipc_settings_status_mid, R.string.ipc_settings_status_high};
        PirParam[] levels = {PirParam.CLOSE, PirParam.LOW, PirParam.MID, PirParam.HIGH};
        // START and END mark the first and last rows of the group, and the two inner levels get
        // MIDDLE.
        NormaItem.LOCATE[] locates = {NormaItem.LOCATE.START, NormaItem.LOCATE.MIDDLE,
                NormaItem.LOCATE.MIDDLE, NormaItem.LOCATE.END};
        // The value is compared as text, so a manager value of 2 matches MID's "2". OPEN's "4" has
        // no row, so every row is left unchecked.
        String value = String.valueOf(getValue());
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createTitleItem("", getTitle(context)));
        for (int i = 0; i < levels.length; i++) {
            items.add(ItemFactory.createCheckItem(TAG + levels[i].getDpValue(), context.getString(titles[i]),
                    locates[i], levels[i].getDpValue().equals(value)));
        }
        return items;
    }

    @Override
    public void onAction(String funcId, a action, boolean status, Handler handler) {
        Message message = new Message();
        message.what = 1000;
        // For row id "PirFunc1", the 7-character prefix is cut off, leaving "1", so obj is the
        // Integer 1 (LOW). The id must be TAG followed by digits only.
        message.obj = Integer.parseInt(funcId.substring(TAG.length()));
        handler.sendMessage(message);
    }

    @Override
    public int getTitleRes() {
        return R.string.ipc_pir_switch;
    }

    @Override
    Object getValue() {
        return manager.getPir();
    }

    @Override
    String getTitle(Context context) {
        return context.getString(R.string.ipc_pir_switch);
    }
}
