/*
 * Binds the data point "basic_device_volume" to VOICE_VOLUME_SETTING events. BaseDpOperator does
 * all schema lookup, validation and dispatch under this code.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class VoiceVolumeOperator extends BaseDpOperator {
    public VoiceVolumeOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.VOICE_VOLUME_SETTING;
    }

    @Override
    protected String getDpCode() {
        return "basic_device_volume";
    }

}
