/*
 * Offers one switch, keyed by the INDICATOR_LIGHT event name, whose on state comes from
 * manager.t(). A toggle passes the new state straight to manager.a(newState). The item is shown
 * only when manager.ag() returns true.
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
 * @Description : 状态指示灯功能
 */
public class IndicatorLightFunc2 extends AbstractCameraFunc2 {
    public IndicatorLightFunc2(ITuyaMqttCameraDeviceManager manager) {
        super(manager);

    }

    @Override
    public String getTitle(Context context) {
        // createItems takes the switch label from getTitleRes(), so this empty title is not what
        // that item displays.
        return "";
    }

    @Override
    Object getValue() {
        return manager.t();
    }

    @Override
    public String getFuncKey() {
        return CameraEvent.EventType.INDICATOR_LIGHT.name();
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_basic_status_indicator;
    }

    @Override
    public boolean isAvailable() {
        return manager.ag();
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createSwitchItem(getFuncKey(), context.getString(getTitleRes()),
                NormaItem.LOCATE.MIDDLE, manager.t()));
        return list;
    }

    @Override
    public void onCommand(String command, ICameraFunc.a callback, boolean newState, Handler mHandler) {
        manager.a(newState);
    }
}
