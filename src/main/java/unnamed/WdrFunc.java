/*
 * Wide-dynamic-range switch. It is shown when the manager reports support, and it renders one
 * middle-positioned switch row keyed WDR with its state from isWdrOpen(). Each toggle is sent to
 * setWdrEnabled.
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

public class WdrFunc extends AbstractCameraFunc2 {

    public WdrFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public String a() {
        // The key is the WDR enum constant's name.
        return CameraEvent.EventType.WDR.name();
    }

    @Override
    public int c() {
        return CameraResources2.CameraStrings.ipc_basic_wdr;
    }

    @Override
    public boolean b() {
        // manager is not null-checked here, so it must be supplied.
        return manager.isWdrSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // The switch state is read from manager.isWdrOpen(), the same value getValue() returns.
        list.add(ItemFactory.createSwitchItem(a(), context.getString(c()), NormaItem.LOCATE.MIDDLE, manager.isWdrOpen()));
        return list;
    }

    @Override
    public String getTitle(Context context) {
        // The title is empty because the row text comes from c().
        return "";
    }

    @Override
    Object getValue() {
        return manager.isWdrOpen();
    }

    @Override
    public void a(String funcKey, ICameraFunc.a action, boolean isChecked, Handler handler) {
        // Only the checked state is forwarded; the key, action and handler are unused.
        manager.setWdrEnabled(isChecked);
    }
}
