/*
 * Builds the chime settings screen and forwards chime edits to mqttManager. The constructor builds
 * no funcs, so cameraFuncs stays empty until the first getDisplayItems call. Before that call,
 * onItemAction and onItemSeek find no match. Each getDisplayItems call recreates all six funcs,
 * passing five of them a fresh isDigitalChime() result. It then lists a SpaceItem plus the items
 * of each func whose b() returns true. Volume, chime time and match mode writes go to mqttManager,
 * and three event types map to handler messages 10001, 10003 and 10008.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraSettingChime;

import java.util.ArrayList;
import java.util.List;

public class CameraSettingChimeImpl extends CameraPanelModel4 implements ICameraSettingChime {

    /**
     * Written only by onItemSeek; setRingVolume sends its value to the device without updating
     * this field.
     */
    private int volume;
    /**
     * Replaced wholesale on each refresh, so func objects from an earlier call are no longer the
     * ones actions reach.
     */
    private List<ICameraFunc> cameraFuncs = new ArrayList<>();
    private List<IDisplayableItem> displayItems = new ArrayList<>();

    public CameraSettingChimeImpl(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);

    }

    /**
     * isDigitalChime() is called separately for each of the five funcs that take it, and it
     * re-reads mqttManager every time.
     */
    private void initFuncs() {
        cameraFuncs.add(new ChimeTypeFunc2(mqttManager, 1226));
        cameraFuncs.add(new ChimeVolumeFunc(mqttManager, 1221, isDigitalChime()));
        cameraFuncs.add(new ChimeTimeFunc2(mqttManager, 1222, isDigitalChime()));
        cameraFuncs.add(new ChimeTimeFunc(mqttManager, isDigitalChime()));
        cameraFuncs.add(new ChimeRingFunc(mqttManager, isDigitalChime()));
        cameraFuncs.add(new RingRemoveFunc2(mqttManager, 10004, isDigitalChime()));
    }

    // funcs are rebuilt each time because their state depends on the current chime type
    private void refreshItems() {
        displayItems.clear();
        // Clearing before initFuncs matters: without it, a second call would hold twelve funcs,
        // and each duplicate would add its items again.
        cameraFuncs.clear();
        initFuncs();
        displayItems.add(new SpaceItem());
        for (ICameraFunc cameraFunc : cameraFuncs) {
            if (cameraFunc.b()) {
                displayItems.addAll(cameraFunc.a(mContext));
            }
        }
    }

    private boolean isDigitalChime() {
        // Digital only when W() is the string "1" and getChimeSettings() equals the DIGITAL dp value; either
        // failing gives false.
        String isDoorBell = (String) mqttManager.W();
        boolean isDigital = Stabilization.DIGITAL.getDpValue().equals(mqttManager.getChimeSettings());
        return "1".equals(isDoorBell) && isDigital;

    }

    @Override
    public int getRingVolume() {
        // Returns the last value passed to onItemSeek(String, int), 0 before any seek.
        return volume;
    }

    @Override
    public void setRingVolume(int ringVolume) {
        if (mqttManager != null) {
            mqttManager.setChimeRingVolume(ringVolume);
        }
    }

    @Override
    public int getChimeTime() {
        if (mqttManager != null && mqttManager.isChimeTimeSupported()) {
            return (int) mqttManager.getChimeTime();
        }
        // Falls back to 5 when there is no session or isChimeTimeSupported() is false.
        return 5;
    }

    @Override
    public void setChimeTime(int value) {
        // The write is skipped, without notice, when isChimeTimeSupported() is false.
        if (mqttManager != null && mqttManager.isChimeTimeSupported()) {
            mqttManager.setChimeTime(value);
        }
    }

    @Override
    public void setMatchMode(MatchMode status) {
        mqttManager.a(status);
    }

    @Override
    public String getDevId() {
        // Returns null when no device bean was loaded.
        if (deviceBean != null) {
            return deviceBean.getDevId();
        }
        return null;
    }

    @Override
    public void onItemAction(String funcKey, ICameraFunc.a actionType, boolean srcValue) {
        for (ICameraFunc item : cameraFuncs) {
            // The first func whose a() equals the key or prefixes it handles the action; later
            // matches are skipped.
            if (item.a().equals(funcKey) || funcKey.startsWith(item.a())) {
                item.a(funcKey, actionType, srcValue, mHandler);
                break;
            }
        }
    }

    @Override
    public void onItemSeek(String funcKey, int srcValue) {

        for (ICameraFunc item : cameraFuncs) {
            // Only exact matches count here. The seek position reaches the func only through the
            // volume field, because the call passes false rather than srcValue. volume changes
            // only when some key matches.
            if (item.a().equals(funcKey)) {
                volume = srcValue;
                item.a(funcKey, ICameraFunc.a.SEEK, false, mHandler);
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        CameraEvent.EventType type = event.getType();
        // Events are not filtered by caller id, so changes requested elsewhere also trigger these
        // messages.
        switch (type) {
            case DOOE_BELL_RING_EXIST_STATUS:
                mHandler.sendEmptyMessage(10001);
                break;
            case DOOR_BELL_RING_VOLUME:
                mHandler.sendEmptyMessage(10003);
                break;
            case CHIME_TIME_SIGNAL:
                mHandler.sendEmptyMessage(10008);
                break;
            default:
                break;
        }

    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        refreshItems();
        return displayItems;
    }

}
