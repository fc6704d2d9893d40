/*
 * A settings row function that is never offered: b always returns false and a(Context) always
 * gives an empty list, so the message code, read back through a(), is its only data.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

public class NvrSettingsFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    private final int messageWhat;

    public NvrSettingsFunc(int p0, ITuyaMqttCameraDeviceManager p1) {
        this.messageWhat = p0;
    }

    /** Id of the row: its message code. */
    @Override
    public String a() {
        // Message code 12, for example, gives the id "12".
        return String.valueOf(messageWhat);
    }

    /** What this row shows is not known from its callers, so it is not offered. */
    @Override
    public boolean b() {
        return false;
    }

    @Override
    public java.util.List<com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem> a(android.content.Context context) {
        return new java.util.ArrayList<>();
    }
}
