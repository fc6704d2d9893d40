/*
 * Converts the typed value with the subclass's toDpValue and hands the resulting string to
 * BaseDpOperator's getDps, so each subclass only has to map its values.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

/**
 * A data-point operator whose commands take a typed value (an enum such as a siren sound or a
 * video layout): the value is turned into the point's value before the command is built.
 */
public abstract class BaseValueDpOperator extends BaseDpOperator {

    public BaseValueDpOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    protected abstract String toDpValue(Object obj);

    @Override
    public String getDps(Object obj) {
        return super.getDps(toDpValue(obj));
    }
}
