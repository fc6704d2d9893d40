/*
 * Declares the sleep switch entry. b() shows it only when a manager is present and reports sleep
 * support. Its list holds one switch row whose state comes from s(), and a toggle passes the new
 * status to e().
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

//休眠
public class HibernateFunc2 extends AbstractCameraFunc {
    private ITuyaMqttCameraDeviceManager manager;

    public HibernateFunc2(ITuyaMqttCameraDeviceManager manager,int messageWhat) {
        super(messageWhat);
        this.manager=manager;
    }

    @Override
    public int c() {
        return R.string.ipc_basic_hibernate;
    }

    @Override
    public boolean b() {
        // Checking for null first keeps b() from throwing when the constructor got no manager.
        return manager!=null&&manager.isSleepSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createSwitchItem(a(),context.getString(c()),NormaItem.LOCATE.MIDDLE,manager.s()));
        return items;
    }

    @Override
    public void a(String s, ICameraFunc.a action, boolean status, Handler handler) {
        if (manager!=null) {
            // Key and action are ignored and only status is forwarded. Without a manager nothing
            // happens.
            manager.e(status);
        }
    }
}
