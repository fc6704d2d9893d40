/*
 * Binds the "pet_detection" data point to the PET_FILTER event and reads its current value
 * straight from the operate bean.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class PetDetectionDp extends BaseDpOperator {
    public PetDetectionDp(CameraDeviceBean cameraDeviceBean) {
        super(cameraDeviceBean);
    }

    @Override
    public Object getCurDpValue() {
        // Goes to operateBean directly, not through super.getCurDpValue, so no base-class handling
        // is applied to the value.
        return operateBean.getCurDpValue();
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.PET_FILTER;
    }

    @Override
    protected String getDpCode() {
        return "pet_detection";
    }
}
