/*
 * Mutable bean for one device data point: its id, code, value type, a ValueSchemaBean schema,
 * optional low and high step lists, an editable flag and a default value kept as text. The nested
 * StepDpPropertyBean holds only a list of integers. The two step fields are separate instances, so
 * either can be null while the other is set.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.Map;
import com.tuya.smart.android.device.bean.ValueSchemaBean;

public class FunctionDataPoint {
    /** The step values (in %) a data point can be turned up or down by. */
    public static class StepDpPropertyBean {
        /**
         * Null until set, so callers must check it before iterating.
         */
        private java.util.List<Integer> value;

        public java.util.List<Integer> getValue() {
            return value;
        }

        public void setValue(java.util.List<Integer> value) {
            this.value = value;
        }
    }

    private long dpId;
    /**
     * Raw Map, unlike the HashMap of Object used as tasks in the other scene beans, so any Map
     * implementation fits and its values need casting.
     */
    private Map tasks;
    private String type;
    /**
     * Schema object from the device package; this class only stores it.
     */
    private ValueSchemaBean valueSceheamData;
    private String valueType;
    private StepDpPropertyBean stepLowDpProperty;
    private StepDpPropertyBean stepHighDpProperty;
    private String dpCode;
    /**
     * Reads false until set, so a bean filled without this field counts as not editable.
     */
    private boolean editable;
    /**
     * Kept as a String whatever valueType is, so a numeric default must be parsed before use.
     */
    private String defaultValue;

    public long getDpId() {
        return dpId;
    }

    public Map getTasks() {
        return tasks;
    }

    public String getType() {
        return type;
    }

    public ValueSchemaBean getValueSceheamData() {
        return valueSceheamData;
    }

    public String getValueType() {
        return valueType;
    }

    public StepDpPropertyBean getStepLowDpProperty() {
        return stepLowDpProperty;
    }

    public StepDpPropertyBean getStepHighDpProperty() {
        return stepHighDpProperty;
    }

    public String getDpCode() {
        return dpCode;
    }

    public boolean isEditable() {
        return editable;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDpId(long dpId) {
        this.dpId = dpId;
    }

    public void setTasks(Map tasks) {
        this.tasks = tasks;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValueSceheamData(ValueSchemaBean valueSceheamData) {
        this.valueSceheamData = valueSceheamData;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public void setStepLowDpProperty(StepDpPropertyBean stepLowDpProperty) {
        this.stepLowDpProperty = stepLowDpProperty;
    }

    public void setStepHighDpProperty(StepDpPropertyBean stepHighDpProperty) {
        this.stepHighDpProperty = stepHighDpProperty;
    }

    public void setDpCode(String dpCode) {
        this.dpCode = dpCode;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
