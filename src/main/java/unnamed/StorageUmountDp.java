/*
 * Binds the "storage_umount" data point to the STATION_SD_UMOUNT camera event; all other behaviour
 * is inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class StorageUmountDp extends BaseDpOperator {
    public StorageUmountDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.STATION_SD_UMOUNT;
    }

    @Override
    protected String getDpCode() {
        return "storage_umount";
    }
}
