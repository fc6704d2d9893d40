package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline warning switch whose state is kept locally, not read from a device.
 */
public class OfflineWarnFunc extends AbstractCameraFunc {
    private boolean checked;
    private boolean enabled;

    public OfflineWarnFunc(int messageWhat, boolean enabled, boolean checked) {
        super(messageWhat);
        this.enabled = enabled;
        this.checked = checked;
    }

    /**
     * Callers must update this after a change, since toggling only forwards a message.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean b() {
        return enabled;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(ItemFactory.createSwitchItem(a(), context.getString(c()), NormaItem.LOCATE.MIDDLE, checked));
        return items;
    }

    @Override
    public void a(String key, ICameraFunc.a action, boolean status, Handler handler) {
        // The new switch state travels as the message object under messageWhat.
        handler.sendMessage(MessageFactory.createMessageWithObj(messageWhat, status));
    }

    @Override
    public int c() {
        return R.string.ty_activator_off_line_warn;
    }
}
