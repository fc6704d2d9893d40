package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class BaseValueDpOperator {

    public BaseValueDpOperator(CameraDeviceBean p0) {
    }
    private CameraEvent.EventType functionType;
    private String dpCode;

    public CameraEvent.EventType getFunctionType() {
        return functionType;
    }

    public String toDpValue(Object obj) {
        throw new UnsupportedOperationException("BaseValueDpOperator.toDpValue");
    }

    public String getDpCode() {
        return dpCode;
    }
}
