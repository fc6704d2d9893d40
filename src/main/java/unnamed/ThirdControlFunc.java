/*
 * A camera function entry that never appears on screen: b() reports it unsupported and a(Context)
 * gives no items, so only its id, the message code as text, reaches callers.
 */
package unnamed;

import java.util.ArrayList;
import com.tuya.smart.camera.uiview.bean.ThirdControlBean;

public class ThirdControlFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    private final int messageWhat;

    public ThirdControlFunc(int p0, ArrayList<ThirdControlBean> p1) {
        this.messageWhat = p0;
    }

    /** Id of the row: its message code. */
    @Override
    public String a() {
        return String.valueOf(messageWhat);
    }

    /** What this row shows is not known from its callers, so it is not offered. */
    @Override
    public boolean b() {
        return false;
    }

    @Override
    public java.util.List<com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem> a(android.content.Context context) {
        // A fresh empty list on each call, so a caller may add to it without affecting later
        // calls.
        return new java.util.ArrayList<>();
    }
}
