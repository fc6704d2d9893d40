/*
 * Binds the "bluetooth_unlock" data point to the IPC_DOORBELL_REMOTE_UNLOCK_BLUETOOTH event and
 * reads its value back as a two-digit number.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class BluetoothUnlockDp extends BaseDpOperator {
    public BluetoothUnlockDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    public Object getCurDpValue() {
        Object cur = super.getCurDpValue();
        // Only the first two characters of the base value's text are parsed, so "12xyz" reads as
        // 12. A value shorter than two characters, a non-digit prefix, or null (printed as "null")
        // is logged and reported as null.
        try {
            return Integer.parseInt(String.valueOf(cur).substring(0, 2));
        } catch (Exception e) {
            L.e("Dp", "bluetooth_unlock value is wrong ");
            return null;
        }
    }


    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK_BLUETOOTH;
    }

    @Override
    protected String getDpCode() {
        return "bluetooth_unlock";
    }
}
