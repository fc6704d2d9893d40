/*
 * Provides a status indicator switch keyed by the STATION_INDICATOR event name. It is shown when
 * manager2.bE() is true, takes its state from manager2.bF(), and sends toggles to
 * manager2.v(newState). manager2 holds the same manager that was passed to the superclass
 * constructor.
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
 * @Description : 状态指示灯
 */
public class StationIndicatorFunc extends AbstractCameraFunc2 {
    public StationIndicatorFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
        this.manager2 = manager;
    }

    private ITuyaMqttCameraDeviceManager manager2;

    @Override
    String getTitle(Context context) {
        return null;
    }

    @Override
    Object getValue() {
        // getValue reads bF() through the inherited field, while createItems makes the same call
        // through manager2.
        return manager.bF();
    }

    @Override
    public String getFuncKey() {
        return CameraEvent.EventType.STATION_INDICATOR.name();
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_basic_status_indicator;
    }

    @Override
    public boolean isAvailable() {
        return manager2.bE();
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createSwitchItem(getFuncKey(), context.getString(getTitleRes()), NormaItem.LOCATE.MIDDLE, manager2.bF()));
        return list;
    }

    @Override
    public void onCommand(String command, ICameraFunc.a callback, boolean newState, Handler mHandler) {
        manager2.v(newState);
    }
}
