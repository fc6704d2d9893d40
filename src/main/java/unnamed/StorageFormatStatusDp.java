/*
 * Binds the "storage_format_status" point to the STATION_SD_FORMAT_STATE event. getDps always
 * throws, so this point can be read but never sent.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class StorageFormatStatusDp extends BaseDpOperator {
    public StorageFormatStatusDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.STATION_SD_FORMAT_STATE;
    }


    @Override
    public String getDps(Object value) {
        throw new RuntimeException(new Throwable("none support this dps."));
    }

    @Override
    protected String getDpCode() {
        return "storage_format_status";
    }
}
