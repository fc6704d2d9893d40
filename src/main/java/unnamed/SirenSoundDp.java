/*
 * Binds the "siren_sound" data point to the SIREN_SOUND event through BaseValueDpOperator, sending
 * any value as its toString text.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class SirenSoundDp extends BaseValueDpOperator {
    public SirenSoundDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SIREN_SOUND;
    }

    @Override
    protected String toDpValue(Object obj) {
        // A null value throws NullPointerException here.
        return obj.toString();
    }

    @Override
    protected String getDpCode() {
        return "siren_sound";
    }
}
