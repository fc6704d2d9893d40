/*
 * Base for operators whose callers pass a typed display object. getDps first converts that object
 * to a dp string with the subclass's toDpValue, then serializes the string through the base bean.
 */
package unnamed;

import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.EnumDpOperateBean;

import java.util.ArrayList;

public abstract class MappedDpOperator extends BaseDpOperator {
    public MappedDpOperator(CameraDeviceBean deviceBean) {
        super(deviceBean);
    }

    /**
     * Casts the bean to EnumDpOperateBean, so it needs a valid operator built from an enum schema.
     */
    public ArrayList<Object> getRangeList() {
        return ((EnumDpOperateBean)operateBean).getRangList();
    }

    @Override
    public String getDps(Object value) {
        return super.getDps(toDpValue(value));
    }

    protected abstract String toDpValue(Object objDisplayValue);
}
