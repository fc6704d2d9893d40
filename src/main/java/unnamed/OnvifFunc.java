/*
 * A camera settings function for the ONVIF switch. It is offered only when the manager reports
 * ONVIF support; it builds one switch row that shows the current switch value and turns the user's
 * switch actions into setOnvifSwitch calls. Its id is the ON_VIF event name.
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

/**
 * ONVIF switch row of the ONVIF screen; switching it writes the device's onvif_switch point.
 */
public class OnvifFunc extends AbstractCameraFunc2 {

    public OnvifFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public String getFuncId() {
        return CameraEvent.EventType.ON_VIF.name();
    }

    @Override
    public boolean isSupported() {
        return manager != null && manager.isOnvifSupported();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // The row's checked state is the current switch value passed through
        // CameraDeviceManager.toBool, and its title is the fixed text from getTitle.
        items.add(ItemFactory.createSwitchItem(getFuncId(), getTitle(context), NormaItem.LOCATE.SINGLE,
                CameraDeviceManager.toBool(getValue())));
        return items;
    }

    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        // Actions other than SWITCH are ignored, and funcId and handler are not read.
        if (action == ICameraFunc.a.SWITCH) {
            manager.setOnvifSwitch(status);
        }
    }

    @Override
    public int getTitleRes() {
        // Returns no title resource; getTitle supplies the literal text instead.
        return 0;
    }

    @Override
    Object getValue() {
        return manager.getOnvifSwitch();
    }

    @Override
    String getTitle(Context context) {
        return "ONVIF";
    }
}
