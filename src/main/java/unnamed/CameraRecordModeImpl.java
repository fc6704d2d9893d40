/*
 * Builds the SD card record-mode list from two funcs created in the constructor: a
 * SimpleTextFunc(-1) titled with the record-mode tips string, then a RecordModeFunc2 over
 * mqttManager. getDisplayItems refills a reused list. RECORD_MODEL events become handler message
 * 1203. onItemAction hands the key to the first func whose a() equals it or prefixes it, then
 * returns.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraRecordModeModel;

import java.util.ArrayList;
import java.util.List;

public class CameraRecordModeImpl extends CameraPanelModel4 implements ICameraRecordModeModel {

    private List<IDisplayableItem> displayItems = new ArrayList<>();
    private List<ICameraFunc> cameraFuncs = new ArrayList<>();

    public CameraRecordModeImpl(Context context, String devId, SafeHandler mHandler) {
        super(context, devId, mHandler);
        initFuncs();
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        refreshItems();
        return displayItems;
    }

    private void refreshItems() {
        displayItems.clear();
        // items are only shown when the leading tips func is supported
        ICameraFunc cameraFunc = cameraFuncs.get(0);
        // Relies on initFuncs adding the SimpleTextFunc at index 0, so reordering initFuncs
        // changes which func gates the list. When this check is false, the list stays empty even
        // if RecordModeFunc2 would add items.
        if (cameraFunc.b()) {
            for (ICameraFunc func : cameraFuncs) {
                // The first func passes through this loop too, so its items come before the
                // record-mode items.
                if (func.b()) {
                    displayItems.addAll(func.a(mContext));
                }
            }
        }
    }

    private void initFuncs() {
        SimpleTextFunc simpleTextFunc = new SimpleTextFunc(-1);
        simpleTextFunc.setTitleRes(CameraResources2.CameraStrings.ipc_sdcard_record_mode_tips);
        cameraFuncs.add(simpleTextFunc);
        cameraFuncs.add(new RecordModeFunc2(mqttManager));
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        CameraEvent.EventType type = event.getType();
        // There is no default branch; all other event types are ignored.
        switch (type) {
            case RECORD_MODEL:
                mHandler.sendEmptyMessage(1203);
                break;
        }

    }

    @Override
    public void onItemAction(String funcKey, ICameraFunc.a actionType, boolean srcValue) {
        for (ICameraFunc cameraFunc : cameraFuncs) {
            if (cameraFunc.a().equals(funcKey) || funcKey.startsWith(cameraFunc.a())) {
                cameraFunc.a(funcKey, actionType, srcValue, mHandler);
                return;
            }
        }
    }

}
