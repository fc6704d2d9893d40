/*
 * Builds the siren sound selection list: a title row, then one check item for each value in
 * manager.getSirenSoundList(), with the value equal to manager.db() checked. Item keys are
 * getFuncKey() plus the raw value. onCommand strips that prefix and posts the value to the Handler
 * as message 10008. Display names come from resolveSoundName, which is static and needs no
 * instance.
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

/**
 * @Description 报警铃声
 */
public class SirenSoundsFunc extends AbstractCameraFunc2 {

    public SirenSoundsFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    String getTitle(Context context) {
        return context.getString(getTitleRes());
    }

    @Override
    Object getValue() {
        return null;
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_settings_siren_sound;
    }

    @Override
    public boolean isAvailable() {
        return manager.da();
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createTitleItem("", getTitle(context)));
        List<String> sounds = manager.getSirenSoundList();
        for (int i = 0; i < sounds.size(); i++) {
            String value = sounds.get(i);
            // Only the text after the last underscore is used for the name. Example:
            // "siren_alarm_3" gives "3"; a value with no underscore gives "".
            String predix = value.contains("_") ? value.substring(value.lastIndexOf("_") + 1) : "";
            list.add(ItemFactory.createCheckItem(
                    getFuncKey() + value,
                    resolveSoundName(context, predix),
                    NormaItem.LOCATE.MIDDLE,
                    value.equals(manager.db())
            ));
        }

        return list;
    }

    /**
     * Starts from ipc_settings_siren_sound_item formatted with predix, then looks up a string
     * resource named "ipc_ringtone_" plus predix in the app package. getIdentifier returns 0 when
     * no such resource exists, and the formatted fallback is then kept. Example: predix "3" uses
     * ipc_ringtone_3 if it is defined.
     */
    public static String resolveSoundName(Context context, String predix) {
        String title = String.format(context.getString(CameraResources2.CameraStrings.ipc_settings_siren_sound_item), predix);
        int resId = context.getResources().getIdentifier(String.format("ipc_ringtone_%s", predix), "string", context.getPackageName());
        if (resId != 0) {
            title = context.getString(resId);
        }
        return title;
    }

    @Override
    public void onCommand(String funcId, ICameraFunc.a callback, boolean newState, Handler mHandler) {
        Message message = new Message();
        message.what = 10008;
        // The full value, not predix, is sent, because the item key was built from the full value.
        message.obj = funcId.substring(getFuncKey().length());
        mHandler.sendMessage(message);
    }

    @Override
    public String getFuncKey() {
        return "FuncSirenSounds";
    }
}
