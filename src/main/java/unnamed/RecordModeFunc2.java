/*
 * Builds the SD card record mode picker with one check row per RecordMode. The row whose dp value
 * ends with the mode from getRecordMode() is checked. Each row's key is a() plus the constant
 * name, and choosing a row publishes that mode. c() returns 0, so the title comes from getTitle().
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class RecordModeFunc2 extends AbstractCameraFunc2 {

    public RecordModeFunc2(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public boolean b() {
        return manager != null && manager.isRecordModeSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        String[] txts = {context.getString(R.string.ipc_sdcard_record_mode_ctns), context.getString(R.string.ipc_sdcard_record_mode_event)};
        RecordMode[] modes = {RecordMode.CONTINUOUS_RECORD, RecordMode.EVENT};
        NormaItem.LOCATE[] locates = {NormaItem.LOCATE.START, NormaItem.LOCATE.END};
        // getValue() returns Object, so it is cast to String for the endsWith match below.
        String mode = (String) getValue();
        // The backwards loop adds EVENT first, then CONTINUOUS_RECORD. Each row keeps the text and
        // locate at its own index, so EVENT gets END and CONTINUOUS_RECORD gets START.
        for (int i = txts.length - 1; i >= 0; i--) {
            items.add(ItemFactory.createCheckItem(a() + modes[i].name(), txts[i], locates[i], modes[i].getDpValue().endsWith(mode)));
        }

        return items;
    }

    @Override
    public void a(String key, ICameraFunc.a action, boolean status, Handler handler) {
        // "FuncRecordModel" is 15 characters long, so the key "FuncRecordModelEVENT" gives
        // "EVENT", which valueOf maps back to RecordMode.EVENT.
        String pre = key.substring(a().length(), key.length());
        manager.publishMode(RecordMode.valueOf(pre));
    }

    @Override
    Object getValue() {
        return manager.getRecordMode();
    }

    @Override
    public String a() {
        return "FuncRecordModel";
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.ipc_sdcard_record_mode_txt);
    }

    @Override
    public int c() {
        return 0;
    }
}
