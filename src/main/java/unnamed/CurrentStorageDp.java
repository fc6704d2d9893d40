/*
 * Binds the "current_storage" data point to the STATION_STORAGE_CUR_SET camera event; all other
 * behaviour is inherited from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class CurrentStorageDp extends BaseDpOperator {
    public CurrentStorageDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.STATION_STORAGE_CUR_SET;
    }

    @Override
    protected String getDpCode() {
        return "current_storage";
    }
}
