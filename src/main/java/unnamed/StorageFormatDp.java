/*
 * Binds the "storage_format" data point to the STATION_SD_FORMAT camera event; all other behaviour
 * is inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class StorageFormatDp extends BaseDpOperator {
    public StorageFormatDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.STATION_SD_FORMAT;
    }

    @Override
    protected String getDpCode() {
        return "storage_format";
    }
}
