/*
 * Shows the motion alarm interval setting as display items and forwards item taps to its single
 * func. The constructor adds a MotionAlarmIntervalFunc built on the inherited mqttManager.
 * getDisplayItems rebuilds the list on each call, and onItemAction routes a tapped id to the first
 * func whose a() id matches it exactly or as a prefix.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraMotionAlarmInterValModel;

import java.util.ArrayList;
import java.util.List;

public class CameraMotionAlarmIntervalModel extends CameraPanelModel4 implements ICameraMotionAlarmInterValModel {
    private List<IDisplayableItem> displayItems = new ArrayList<>();
    private List<ICameraFunc> cameraFuncs = new ArrayList<>();

    public CameraMotionAlarmIntervalModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        initFuncs();
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        refreshItems();
        return displayItems;
    }

    private void refreshItems() {
        displayItems.clear();

        // Items appear only when the first func's b() is true; otherwise the list is left empty,
        // with no spacer.
        boolean loaded = cameraFuncs.get(0).b();
        if (loaded) {
            for (ICameraFunc func : cameraFuncs) {
                if (func.b()) {
                    displayItems.addAll(func.a(mContext));
                }
            }
        }
    }

    private void initFuncs() {
        MotionAlarmIntervalFunc alarmIntervalFunc = new MotionAlarmIntervalFunc(mqttManager);
        cameraFuncs.add(alarmIntervalFunc);
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        switch (cameraEvent.getEventType()) {
            case MOTION_MONITOR:
                // Any MOTION_MONITOR event, from any source, posts 1203.
                mHandler.sendEmptyMessage(1203);
                break;
        }
    }

    @Override
    public void onItemAction(String id, ICameraFunc.a status, boolean isShow) {
        for (ICameraFunc func : cameraFuncs) {
            // Prefix matching lets ids formed from the func id plus a suffix reach that func; the
            // loop stops at the first match, so with several funcs the earlier ones win.
            if (func.a().equals(id) || id.startsWith(func.a())) {
                func.a(id, status, isShow, mHandler);
                break;
            }
        }
    }
}
