package com.tuya.smart.scene.base.bean;

import com.tuya.smart.android.device.bean.ValueSchemaBean;

public class FunctionListBeanWrapper extends com.tuyasmart.stencil.bean.ActionBeanWrapper {
    private com.tuya.smart.scene.base.bean.ExtraPropertyBean extraProperty;
    private String dpId;
    private String name;
    private String stepHighDpProperty;
    private String stepLowDpProperty;
    private ValueSchemaBean valueSceheamData;
    private int id;
    private String functionType;
    private String type;
    private Object chooseKey;
    private java.util.List rangeValues;
    private java.util.List rangeKeys;
    private boolean editable;
    private String valueType;
    private String defaultValue;
    private com.tuya.smart.android.device.bean.ValueSchemaBean valueSchemaBean;
    private String dpCode;
    private String chooseRangeValue;
    private String valueUnit;

    public String getChooseRangeValue() {
        return chooseRangeValue;
    }

    public String getValueUnit() {
        return valueUnit;
    }

    public com.tuya.smart.scene.base.bean.ExtraPropertyBean getExtraProperty() {
        return extraProperty;
    }

    public String getDpId() {
        return dpId;
    }

    public String getName() {
        return name;
    }

    public String getStepHighDpProperty() {
        return stepHighDpProperty;
    }

    public String getStepLowDpProperty() {
        return stepLowDpProperty;
    }

    public ValueSchemaBean getValueSceheamData() {
        return valueSceheamData;
    }

    public int getId() {
        return id;
    }

    public String getFunctionType() {
        return functionType;
    }

    public String getType() {
        return type;
    }

    public Object getChooseKey() {
        return chooseKey;
    }

    public void setChooseKey(Object chooseKey) {
        this.chooseKey = chooseKey;
    }

    public java.util.List getRangeValues() {
        return rangeValues;
    }

    public java.util.List getRangeKeys() {
        return rangeKeys;
    }

    public boolean getEditable() {
        return editable;
    }

    public String getValueType() {
        return valueType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setExtraProperty(com.tuya.smart.scene.base.bean.ExtraPropertyBean extraProperty) {
        this.extraProperty = extraProperty;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRangeKeys(java.util.List rangeKeys) {
        this.rangeKeys = rangeKeys;
    }

    public void setRangeValues(java.util.List rangeValues) {
        this.rangeValues = rangeValues;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public void setValueSchemaBean(com.tuya.smart.android.device.bean.ValueSchemaBean valueSchemaBean) {
        this.valueSchemaBean = valueSchemaBean;
    }

    public void setStepLowDpProperty(String stepLowDpProperty) {
        this.stepLowDpProperty = stepLowDpProperty;
    }

    public void setStepHighDpProperty(String stepHighDpProperty) {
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
