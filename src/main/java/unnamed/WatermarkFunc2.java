/*
 * Watermark switch. It is shown when the manager reports support, and it renders one
 * middle-positioned switch row keyed by the WATERMARK event-type name. The switch state comes from
 * isWatermarkOpen(). A toggle is written straight back through setWatermarkEnabled.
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

public class WatermarkFunc2 extends AbstractCameraFunc2 {

    public WatermarkFunc2(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public String a() {
        // The key is the enum constant's name, so it stays WATERMARK as long as that constant
        // keeps its name.
        return CameraEvent.EventType.WATERMARK.name();
    }

    @Override
    public int c() {
        return CameraResources2.CameraStrings.ipc_basic_osd_watermark;
    }

    @Override
    public boolean b() {
        // manager is not null-checked here, so it must be supplied.
        return manager.isWatermarkSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // The switch state comes from manager.isWatermarkOpen(), the same value getValue() returns.
        list.add(ItemFactory.createSwitchItem(a(), context.getString(c()), NormaItem.LOCATE.MIDDLE, manager.isWatermarkOpen()));
        return list;
    }

    @Override
    public String getTitle(Context context) {
        // The title is empty because the row takes its text from c() instead.
        return "";
    }

    @Override
    Object getValue() {
        return manager.isWatermarkOpen();
    }

    @Override
    public void a(String funcKey, ICameraFunc.a action, boolean isChecked, Handler handler) {
        // The key, action and handler are ignored; only the checked state is sent.
        manager.setWatermarkEnabled(isChecked);
    }
}
