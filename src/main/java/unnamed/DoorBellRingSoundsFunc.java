/*
 * Builds the doorbell chime selection list: a title row, then one check item for each tune name in
 * manager.getChimeRingTuneList(), with the name equal to manager.getChimeRingTune() checked. Each
 * check item's key is getFuncKey() plus the tune name. onCommand strips that prefix to get the
 * name back and posts it to the caller's Handler as message 10005, so both methods must use the
 * same prefix.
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
 * @Description : 门铃来电铃声
 */
public class DoorBellRingSoundsFunc extends AbstractCameraFunc2 {

    public DoorBellRingSoundsFunc(ITuyaMqttCameraDeviceManager manager) {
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
        return CameraResources2.CameraStrings.ipc_settings_ring_tune_select;
    }

    @Override
    public boolean isAvailable() {
        // The whole list is hidden when manager.isChimeRingTuneSupported() is false.
        return manager.isChimeRingTuneSupported();
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createTitleItem("", getTitle(context)));
        // manager.getChimeRingTuneList() must not return null; an empty list shows only the title.
        List<String> sounds = manager.getChimeRingTuneList();
        for (int i = 0; i < sounds.size(); i++) {
            String s = sounds.get(i);
            // The tune name fills the format argument of the ipc_doorbell_bell_title string.
            String title = String.format(context.getString(CameraResources2.CameraStrings.ipc_doorbell_bell_title), s);
            list.add(ItemFactory.createCheckItem(
                    getFuncKey() + s,
                    title,
                    NormaItem.LOCATE.MIDDLE,
                    s.equals(manager.getChimeRingTune())
            ));
        }

        return list;
    }

    @Override
    public void onCommand(String funcId, ICameraFunc.a callback, boolean newState, Handler mHandler) {
        Message message = new Message();
        message.what = 10005;
        // Example: funcId "FuncDoorBellRingSoundsChime2" leaves "Chime2" as message.obj.
        message.obj = funcId.substring(getFuncKey().length());
        mHandler.sendMessage(message);
    }

    @Override
    public String getFuncKey() {
        return "FuncDoorBellRingSounds";
    }
}
