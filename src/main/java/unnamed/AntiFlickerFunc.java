/*
 * Settings row for anti-flicker. It reads the current power-frequency value from the device
 * manager and turns it into a localized label (off, 50 Hz or 60 Hz), shown beside the setting
 * title in one clickable row. A click posts the message code given at construction so the caller
 * can react; other action types are ignored. The row is offered only when the manager reports
 * anti-flicker support.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class AntiFlickerFunc extends AbstractCameraFunc2 {


    private int messageWhat;

    public AntiFlickerFunc(ITuyaMqttCameraDeviceManager manager, int messageWhat) {
        super(manager);
        this.messageWhat = messageWhat;
    }


    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createButtonMessageItem(a(), context.getString(c()), getTitle(context), NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return list;
    }

    @Override
    public int c() {
        return CameraResources.string.ipc_settings_anti_flicker;
    }

    @Override
    String getTitle(Context context) {

        // Falls back to the literal "None" when the value matches none of the three known dp
        // values, including when getAntiFlicker returns null, which String.valueOf renders as
        // "null".
        String title = "None";
        String powerMode = String.valueOf(getValue());
        if (PowerFrequency.CLOSE.getDpValue().equals(powerMode)) {
            title = context.getString(CameraResources.string.ipc_settings_status_off);
        } else if (PowerFrequency.HZ50.getDpValue().equals(powerMode)) {
            title = context.getString(CameraResources.string.ipc_settings_anti_flicker_50hz);

        } else if (PowerFrequency.HZ60.getDpValue().equals(powerMode)) {
            title = context.getString(CameraResources.string.ipc_settings_anti_flicker_60hz);
        }
        return title;
    }

    @Override
    Object getValue() {
        return manager.getAntiFlicker();
    }

    @Override
    public String a() {
        return CameraEvent.EventType.ANTI_FLICKER.name();
    }

    @Override
    public void a(String operationType, ICameraFunc.a actionType, boolean switchIsOn, Handler handler) {
        // Only clicks act; switch or check events leave the handler untouched.
        if (actionType == ICameraFunc.a.CLICK) {
            handler.sendEmptyMessage(messageWhat);
        }
    }

    @Override
    public boolean b() {
        return manager.isAntiFlickerSupported();
    }
}
