/*
 * Handles the "ipc_work_mode" data point as CAMERA_WORK_MODE events. Callers pass a PowerMode, and
 * the inherited getDps sends that value's own dp string to the device.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class WorkModeOperator  extends MappedDpOperator {
    public WorkModeOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected String toDpValue(Object objDisplayValue) {
        // Any value of another type throws a RuntimeException instead of being sent.
        if (!(objDisplayValue instanceof PowerMode)) {
            throw new RuntimeException(new Throwable("segment fault."));
        }

        return ((PowerMode)objDisplayValue).getDpValue();
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.CAMERA_WORK_MODE;
    }

    @Override
    protected String getDpCode() {
        return "ipc_work_mode";
    }

}
