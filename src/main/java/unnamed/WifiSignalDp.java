/*
 * Binds the code "DpWifiSignal" to the WIFI_SIGNAL event; all other behaviour is inherited from
 * BaseDpOperator.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

@Deprecated
public class WifiSignalDp extends BaseDpOperator {

    public WifiSignalDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.WIFI_SIGNAL;
    }

    @Override
    protected String getDpCode() {
        return "DpWifiSignal";
    }
}
