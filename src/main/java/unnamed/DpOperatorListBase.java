package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class DpOperatorListBase {

    public DpOperatorListBase(CameraDeviceBean p0) {
    }

    public void populateOperators(CameraDeviceBean deviceBean) {
        throw new UnsupportedOperationException("DpOperatorListBase.populateOperators");
    }
}
