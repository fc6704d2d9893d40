/*
 * Builds the voice-volume screen from a volume func, an optional device-mic header row and a
 * mic-sensitivity func. Clicks go to every func whose a() string equals the id exactly. Seeks on
 * the id "FuncVolumeAdjust" remember the value and send it through mqttManager. A
 * VOICE_VOLUME_SETTING event with status 1 reports the remembered volume through resultSuccess
 * with code 1; any other status reports the event's error code and message through resultError
 * with code 2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraVoiceVolumeAdjust;

import java.util.ArrayList;
import java.util.List;

public class CameraVoiceVolumeModel extends CameraPanelModel4 implements ICameraVoiceVolumeAdjust {

    /**
     * The last value seeked, which is reported on success; it stays 0 before any seek.
     */
    int volume;

    private List<ICameraFunc> funcs = new ArrayList<>();
    private List<IDisplayableItem> items = new ArrayList<>();

    public CameraVoiceVolumeModel(Context context, String devId, SafeHandler safeHandler) {
        super(context, devId, safeHandler);
        registerFuncs();
    }

    private void registerFuncs() {
        funcs.add(new VolumeFunc(mqttManager));
        // The header row is decided once at construction, so a later change in mic support doesn't
        // add or remove it.
        if (mqttManager != null && mqttManager.isDeviceMicSupported()) {
            SimpleTextFunc func = new SimpleTextFunc(-1);
            func.setTitleRes(CameraResources.CameraStrings.ipc_settings_device_mic);
            funcs.add(func);
        }
        funcs.add(new MicSensitivityFunc(1412, mqttManager));
    }

    private List<IDisplayableItem> rebuildItems() {
        items.clear();
        for (ICameraFunc func : funcs) {
            if (func.b()){
                items.addAll(func.a(mContext));
            }
        }
        return items;
    }

    @Override
    public void onItemClick(String id) {
        // No break and no prefix matching: every exactly matching func receives a CLICK with check
        // false.
        for (ICameraFunc func : funcs) {
            if (func.a().equals(id)){
                func.a(id, ICameraFunc.a.CLICK, false, mHandler);
            }
        }
    }

    @Override
    public void onItemSeek(String id, int value) {
        // Other seek ids are ignored. For example, a seek to 60 stores volume 60 and calls
        // setVoiceVolume(60), and a successful event then calls resultSuccess(1, 60).
        if (TextUtils.equals(id, "FuncVolumeAdjust")) {
            volume = value;
            mqttManager.setVoiceVolume(value);
        }
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        return rebuildItems();
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // There is no caller-hash check, so a volume event from any caller is reported with this
        // instance's stored volume.
        if (event.getEventType() == CameraEvent.EventType.VOICE_VOLUME_SETTING) {
            if (event.getStatus() == 1) {
                resultSuccess(1, volume);
            }
            else {
                resultError(2, event.getErrorCode(), event.getErrorMsg());
            }
        }
    }
}
