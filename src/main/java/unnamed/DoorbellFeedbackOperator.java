/*
 * Handles the "ipc_doorbell_fb" data point as IPC_DOORBELL_FEEDBACK events. A CallState is
 * converted to its dp string before the inherited getDps serializes it.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class DoorbellFeedbackOperator extends MappedDpOperator {
    public DoorbellFeedbackOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected String toDpValue(Object o){
        if(o instanceof CallState){
            return ((CallState)o).getDpValue();
        }
        // A value of any other type is logged and becomes an empty string, which is still passed
        // to the base serializer rather than rejected.
        L.e("DpDoorbellFeedback","foundDpValue failed");
        return "";
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.IPC_DOORBELL_FEEDBACK;
    }

    @Override
    protected String getDpCode() {
        return "ipc_doorbell_fb";
    }

}
