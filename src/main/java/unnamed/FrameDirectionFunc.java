/*
 * Exposes the picture flip switch as a single settings row. isSupported shows the row only when
 * the manager reports flip support, buildItems renders a switch set to the current flip state, and
 * onAction writes the toggled state back through the manager.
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

public class FrameDirectionFunc extends AbstractCameraFunc2 {


    public FrameDirectionFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public String getFuncId() {
        return CameraEvent.EventType.FRAME_DIRECTION.name();
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_basic_picture_flip;
    }

    @Override
    public boolean isSupported() {
        // The null check comes first, so a missing manager hides the row instead of throwing.
        return manager != null && manager.isFlipSwitchSupported();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createSwitchItem(getFuncId(), context.getString(getTitleRes()), NormaItem.LOCATE.MIDDLE, manager.isFlipOpen()));
        return list;
    }

    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        // Only SWITCH actions change the device; any other action value is ignored.
        if (action == ICameraFunc.a.SWITCH) {
            manager.setFlipEnabled(status);
        }
    }

    @Override
    Object getValue() {
        // Returns the same flip state that buildItems shows on the switch, boxed as a Boolean.
        return manager.isFlipOpen();
    }

    @Override
    public String getTitle(Context context) {
        // buildItems labels the row from getTitleRes, not from this method.
        return "";
    }
}
