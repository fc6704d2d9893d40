/*
 * Binds the "remote_no_dp_key" data point to the IPC_DOORBELL_REMOTE_UNLOCK_MONITOR event and
 * reads its value back as a two-digit number.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class RemoteNoDpKeyDp extends BaseDpOperator {
    public RemoteNoDpKeyDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    public Object getCurDpValue() {
        Object cur = super.getCurDpValue();
        // Only the first two characters of the base value's text are parsed, so "05ab" reads as 5.
        // A shorter value, a non-digit prefix, or null (printed as "null") is logged and reported
        // as null.
        try {
            return Integer.parseInt(String.valueOf(cur).substring(0, 2));
        } catch (Exception e) {
            L.e("Dp", "remote_no_dp_key value is wrong ");
            return null;
        }
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK_MONITOR;
    }

    @Override
    protected String getDpCode() {
        return "remote_no_dp_key";
    }
}
