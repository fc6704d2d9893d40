/*
 * Base of the typed data-point operators. The constructor parses the schema's property JSON once,
 * and the limit readers and getDps all work from that parsed object. Subclasses supply only
 * convert, which getDps calls to shape a value before wrapping it as {dpId: value}. curDpValue is
 * the only mutable field.
 */
package com.tuya.smart.camera.devicecontrol.operate.dp.bean;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.SchemaBean;

/**
 * One data point of a camera as an operator sees it: its id and code, its current value, and the
 * limits its schema property gives. getDps builds the command that sets it to a value.
 */
public abstract class DpOperateBean {
    protected final String devId;
    protected final String dpId;
    protected final String dpCode;
    protected Object curDpValue;
    protected final SchemaBean schemaBean;
    /**
     * Never null after construction: it falls back to an empty object when the schema or its
     * property text is null or its parse fails or gives null.
     */
    protected final JSONObject property;

    public DpOperateBean(String devId, String dpId, String dpCode, Object curDpValue, SchemaBean schemaBean) {
        this.devId = devId;
        this.dpId = dpId;
        this.dpCode = dpCode;
        this.curDpValue = curDpValue;
        this.schemaBean = schemaBean;
        JSONObject prop = null;
        if (schemaBean != null && schemaBean.getProperty() != null) {
            // A parse failure is swallowed, so a malformed property only loses its limits instead
            // of failing construction.
            try {
                prop = JSONObject.parseObject(schemaBean.getProperty());
            } catch (Exception e) {
                prop = null;
            }
        }
        this.property = prop != null ? prop : new JSONObject();
    }

    public String getDevId() {
        return devId;
    }

    public String getDpId() {
        return dpId;
    }

    public String getDpCode() {
        return dpCode;
    }

    public Object getCurDpValue() {
        return curDpValue;
    }

    public void setCurDpValue(Object curDpValue) {
        this.curDpValue = curDpValue;
    }

    public int getMin() {
        // getIntValue gives 0 for an absent key, so a point without limits reports min, max and
        // step all as 0.
        return property.getIntValue("min");
    }

    public int getMax() {
        return property.getIntValue("max");
    }

    public int getStep() {
        return property.getIntValue("step");
    }

    public String getUnit() {
        String unit = property.getString("unit");
        // An absent unit gives an empty string, never null.
        return unit == null ? "" : unit;
    }

    /** The command {dpId: value} that sets this point to the value, as JSON text. */
    public String getDps(Object value) {
        // Example: with dpId "103" on a ValueDpOperateBean, getDps("42") gives {"103":42}; an
        // exception from convert passes straight out of this method.
        JSONObject dps = new JSONObject();
        dps.put(dpId, convert(value));
        return dps.toJSONString();
    }

    /** The value in the form the point's type carries it. */
    protected abstract Object convert(Object value);
}
