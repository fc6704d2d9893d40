/*
 * Supplies the label for the AP mode row and takes its row list and visibility from the base
 * class.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * AP 模式功能
 */
public class ApModeFunc extends AbstractCameraFunc {

    public ApModeFunc(int msgWhat) {
        super(msgWhat);
    }

    @Override
    public int c() {
        return R.string.ipc_settings_ap_mode;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        return super.a(context);
    }
}
