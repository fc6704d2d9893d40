/*
 * Binds the "basic_osd" data point to the WATERMARK camera event; all other behaviour is inherited
 * from BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class WatermarkDp extends BaseDpOperator {
    public WatermarkDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.WATERMARK;
    }

    @Override
    protected String getDpCode() {
        return "basic_osd";
    }
}
