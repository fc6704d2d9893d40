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
 * Switch for triggering the siren; shown only when the manager reports support through isSirenSwitchSupported().
 */
public class SirenSwitchFunc extends AbstractCameraFunc2 {

    public SirenSwitchFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public int c() {
        return CameraResources2.CameraStrings.ipc_settings_trigger_siren;
    }

    @Override
    public boolean b() {
        return manager != null && manager.isSirenSwitchSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // The section header uses an empty key so it cannot match a func key on click.
        list.add(0, ItemFactory.createTitleItem("", context.getString(CameraResources2.CameraStrings.ipc_settings_auto)));
        // The switch state comes from isSirenSwitchOpen(); this dereferences manager without a null check, so
        // only call it when b() returned true.
        list.add(ItemFactory.createSwitchItem(a(), getTitle(context), NormaItem.LOCATE.SINGLE, manager.isSirenSwitchOpen()));
        return list;
    }

    @Override
    public void a(String funcKey, ICameraFunc.a action, boolean isChecked, Handler handler) {
        // Forwards the new switch state straight to the device manager; the handler is not used.
        manager.setSirenSwitchEnabled(isChecked);
    }

    @Override
    String getTitle(Context context) {
        return context.getString(CameraResources2.CameraStrings.ipc_settings_trigger_siren);
    }

    @Override
    Object getValue() {
        return null;
    }

    @Override
    public String a() {
        return "FuncTriggerSirenSwitch";
    }
}
