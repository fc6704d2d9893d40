/*
 * Presents the motion detection master switch as a standalone row. It reads its state from p() on
 * each build and writes any action's status through setMotionSwitchEnabled.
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

public class MotionSwitchFunc2 extends AbstractCameraFunc2 {


    public MotionSwitchFunc2(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public boolean isSupported() {
        // Only Z() decides support; the null check keeps a missing manager from throwing.
        return manager != null && manager.Z();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // Uses SINGLE placement rather than the MIDDLE placement of the other switch rows.
        list.add(ItemFactory.createSwitchItem(getFuncId(), getTitle(context), NormaItem.LOCATE.SINGLE, manager.p()));
        return list;
    }

    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        manager.setMotionSwitchEnabled(status);
    }


    @Override
    public String getTitle(Context context) {
        return context.getString(CameraResources2.CameraStrings.ipc_motion_switch);
    }


    @Override
    public String getFuncId() {
        return "FuncMotionMonitorSwitch";
    }

    @Override
    public int getTitleRes() {
        // Zero because getTitle supplies the label.
        return 0;
    }

    @Override
    Object getValue() {
        return "";
    }
}
