/*
 * Binds the data point "DpCloudStorage" to CLOUD_STORAGE events.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class CloudStorageOperator extends BaseDpOperator {

    public CloudStorageOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    /**
     * Unlike the base getter, this reads operateBean with no null check, so call it only on an
     * operator whose isValid() is true.
     */
    @Override
    public Object getCurDpValue() {
        return operateBean.getCurDpValue();
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.CLOUD_STORAGE;
    }

    @Override
    protected String getDpCode() {
        return "DpCloudStorage";
    }

}
