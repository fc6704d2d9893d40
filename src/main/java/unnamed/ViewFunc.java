/*
 * A camera settings row that shows the device's ONVIF IP address as a single read-only check-click
 * item. isSupported shows the row only when the manager exists, ONVIF is supported and switched
 * on, and an IP is present. buildItems then reads the IP again through getValue. getTitleRes gives
 * 0, and getTitle gives the literal text "IP".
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

/**
 * Read-only row of the ONVIF screen: the address the device serves ONVIF on, shown while ONVIF is
 * on. Operating it posts the screen's message (0: nothing).
 */
public class ViewFunc extends AbstractCameraFunc2 {
    private final int msgWhat;

    public ViewFunc(int msgWhat, ITuyaMqttCameraDeviceManager manager) {
        super(manager);
        this.msgWhat = msgWhat;
    }

    @Override
    public String getFuncId() {
        return CameraEvent.EventType.ON_VIF_IP.name();
    }

    @Override
    public boolean isSupported() {
        // The null check on manager comes first because getValue uses manager; the checks stop at
        // the first false, from left to right.
        return manager != null && manager.isOnvifSupported() && CameraDeviceManager.toBool(manager.getOnvifSwitch())
                && getValue() != null;
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // String.valueOf of the IP. The IP is read again here, after isSupported found it
        // non-null.
        items.add(ItemFactory.createCheckClickItem(getFuncId(), getTitle(context), String.valueOf(getValue()),
                NormaItem.LOCATE.SINGLE, CheckClickItem.CHECK_STATUS.NONE, false));
        return items;
    }

    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        if (msgWhat != 0) {
            handler.sendEmptyMessage(msgWhat);
        }
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    Object getValue() {
        return manager.getOnvifIp();
    }

    @Override
    String getTitle(Context context) {
        return "IP";
    }
}
