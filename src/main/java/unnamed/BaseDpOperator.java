/*
 * Wraps one camera data point. The constructor finds the schema under the subclass's code, reads
 * the current value from the device's dps by schema id, and builds a type-specific operate bean.
 * Later getters, serialization and value updates all go through that bean. Subclasses supply only
 * the code and the event type, which the dispatch methods post with the device id through
 * CameraOperationUtils. When any lookup fails, the bean stays null, isValid() returns false, and
 * the getters return fallback values.
 */
package unnamed;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.camera.devicecontrol.operate.IDpOperator;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.BoolDpOperateBean;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.DpOperateBean;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.EnumDpOperateBean;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.RawDpOperateBean;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.StringDpOperateBean;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.ValueDpOperateBean;

import java.util.Map;

public abstract class BaseDpOperator implements IDpOperator {
    /**
     * Null until construction succeeds, which is why each delegating getter below checks it first.
     */
    protected DpOperateBean operateBean;
    private boolean valid = false;
    private String devId;

    /**
     * getDpCode() is called here, before any subclass constructor runs, so overrides must return a
     * constant and must not read subclass fields.
     */
    public BaseDpOperator(CameraDeviceBean deviceBean) {

        // A null device also leaves devId null, so events posted later carry no device id.
        if (null == deviceBean) {
            valid = false;
            return;
        }

        devId = deviceBean.getDevId();

        Object curDpValue = null;
        String code = getDpCode();
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
        // Schemas are keyed by code and dps by schema id, so both maps are needed to reach the
        // current value.
        Map<String, Object> dps = deviceBean.getDeviceBean().getDps();

        SchemaBean schemaBean = schemaMap.get(code);

        if (schemaBean == null) {
            valid = false;
            return;
        }

        // Doorbell picture operators skip the code check and the current-value lookup.
        if (!(this instanceof DoorbellPictureOperator)) {

            if(!schemaBean.code.equals(code)) {
                valid = false;
                return;
            }

            // A point the device has not reported has no entry here, so the operator is left
            // invalid rather than holding a null value.
            curDpValue = dps.get(schemaBean.id);
            if (curDpValue == null) {
                valid = false;
                return;
            }
        }

        createOperateBean(devId,schemaBean,code,curDpValue);
    }

    public String getDevId() {
        return devId;
    }

    @Override
    public String getId() {
        if(operateBean!=null){
            return operateBean.getDpId();
        }

        return null;
    }

    @Override
    public String getCode() {
        return getDpCode();
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public Object getCurDpValue() {
        if(operateBean == null){
            return null;
        }

        return operateBean.getCurDpValue();
    }

    @Override
    public int getMin() {
        // -1 is the "no range" result for getMin, getMax and getStep when there is no bean.
        if(operateBean == null){
            return -1;
        }

        return operateBean.getMin();
    }

    @Override
    public int getMax() {
        if(operateBean==null){
            return -1;
        }

        return operateBean.getMax();
    }

    @Override
    public String getUnit() {
        if(operateBean == null){
            return "";
        }

        return operateBean.getUnit();
    }

    @Override
    public int getStep() {
        if(operateBean == null){
            return -1;
        }

        return operateBean.getStep();
    }

    @Override
    public String getDps(Object obj) {
        // An empty string means there is nothing to send when no bean exists.
        if(operateBean == null){
            return "";
        }
        return operateBean.getDps(obj);
    }

    @Override
    public void setCurDpValue(Object o) {
        if (operateBean == null){
            return;
        }

        operateBean.setCurDpValue(o);
    }

    @Override
    public void dispatchValue(int owner) {
        // Posts the stored current value, not a caller-supplied one, with this operator's event
        // type and getOperateType(). The owner identifies who receives it.
        CameraOperationUtils.postEvent(getDevId(),getFunctionType(),getOperateType(),getCurDpValue(),owner);
    }

    @Override
    public void dispatchEvent(String dpName, String dpId, int owner) {
        CameraOperationUtils.postDpEvent(getDevId(),getFunctionType(),getOperateType(),dpName,dpId,owner);
    }

    /** Answers a storage request (seq: the asker); by default with the current value. */
    public void dispatchStorage(int seq) {
        dispatchValue(seq);
    }

    /**
     * getValue and getDpId are protected aliases of the public getters.
     */
    protected Object getValue() {
        return getCurDpValue();
    }

    protected String getDpId() {
        return getId();
    }

    protected void dispatchError(String errorCode, String errorMsg, int seq) {
        CameraOperationUtils.postEvent(getDevId(), getFunctionType(), getOperateType(), errorCode, errorMsg, seq);
    }

    /**
     * Chooses the bean class from the schema. "raw" is checked first through getType(); the others
     * go through getSchemaType(), so "value", for example, gives typeCode 2 and a
     * ValueDpOperateBean. Any other schema type matches no case, so operateBean stays null and
     * valid stays false.
     */
    private void createOperateBean(String devId, SchemaBean schemaBean, String code, Object curDpValue) {
        String id = schemaBean.id;

        if("raw".equals(schemaBean.getType())){
            operateBean = new RawDpOperateBean(devId,id,code,curDpValue,schemaBean);
            valid = true;
            return;
        }

        String schemaType = schemaBean.getSchemaType();

        int typeCode = -1;
        switch (schemaType){
            case "bool": typeCode = 0; break;
            case "enum": typeCode = 1; break;
            case "value": typeCode = 2; break;
            case "string": typeCode = 3; break;
        }

        switch (typeCode){
            case 0:
                operateBean = new BoolDpOperateBean(devId,id,code,curDpValue,schemaBean);
                valid = true;
                break;
            case 1:
                operateBean = new EnumDpOperateBean(devId,id,code,curDpValue,schemaBean);
                valid = true;
                break;
            case 2:
                operateBean = new ValueDpOperateBean(devId,id,code,curDpValue,schemaBean);
                valid = true;
                break;
            case 3:
                operateBean = new StringDpOperateBean(devId,id,code,curDpValue,schemaBean);
                valid = true;
                break;
        }
    }

    /**
     * Default state attached to posted events; a subclass overrides this to report a different
     * state.
     */
    protected CameraEvent.EventState getOperateType(){
        return CameraEvent.EventState.SET_STATUS;
    }

    protected abstract String getDpCode();

    protected abstract CameraEvent.EventType getFunctionType();

}
