/*
 * Binds the "supported_storage" data point to the STATION_STORAGE_SUPPORT camera event; all other
 * behaviour is inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SupportedStorageDp extends BaseDpOperator {
    public SupportedStorageDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.STATION_STORAGE_SUPPORT;
    }

    @Override
    protected String getDpCode() {
        return "supported_storage";
    }
}
