/*
 * Binds the "storage_status" data point to the STATION_SD_STATUS camera event; all other behaviour
 * is inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class StorageStatusDp extends BaseDpOperator {
    public StorageStatusDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.STATION_SD_STATUS;
    }

    @Override
    protected String getDpCode() {
        return "storage_status";
    }
}
