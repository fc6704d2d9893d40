/*
 * Binds the "decibel_sensitivity" point to the SOUND_SENSITIVITY event and overrides how a value
 * is turned into the text sent to the device.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

public class DecibelSensitivityDp extends BaseDpOperator {
    public DecibelSensitivityDp(CameraDeviceBean operateBean) {
        super(operateBean);
    }

    @Override
    protected CameraEvent.EventType getFunctionType() {
        return CameraEvent.EventType.SOUND_SENSITIVITY;
    }

    // 不需要根据schema转换，直接映射dp里的数值
    @Override
    public String getDps(Object value) {
        String dpValue = "";
        // Any value that is not a SoundSensitivity, null included, yields an empty string, and
        // nothing is built for the device.
        if (value instanceof SoundSensitivity) {
            dpValue = operateBean.getDps(((SoundSensitivity) value).getDpValue());
        }
        return dpValue;
    }

    @Override
    protected CameraEvent.EventState getOperateType() {
        return super.getOperateType();
    }

    @Override
    protected String getDpCode() {
        return "decibel_sensitivity";
    }
}
