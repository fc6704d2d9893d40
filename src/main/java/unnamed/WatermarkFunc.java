/*
 * An ICameraFunc with no behaviour of its own. a() returns the key "WatermarkFunc" and a(Context)
 * returns a new empty row list on every call. b() answers false and c() answers 0. The action
 * handler a(String, ...) does nothing with its arguments. The device manager passed to the
 * constructor is kept in a final field.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings entry of the camera whose data point the code never names: it has no rows and is
 * listed only when the device manager reports support.
 */
public class WatermarkFunc implements ICameraFunc {
    private final ITuyaMqttCameraDeviceManager manager;

    public WatermarkFunc(ITuyaMqttCameraDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public String a() {
        return "WatermarkFunc";
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return new ArrayList<>();
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public void a(String id, ICameraFunc.a action, boolean status, android.os.Handler handler) {
    }
}
