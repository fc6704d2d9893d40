/*
 * Describes one editable device function for a scene action: its identifiers, a list of allowed
 * keys with a parallel list of display values, the key now chosen, a value schema and two step
 * properties. getChooseRangeValue turns the chosen key into display text by finding its index in
 * rangeKeys and reading rangeValues at that same index. getValueUnit takes the explicit unit first
 * and the schema's unit second. Everything else is plain field access.
 */
package com.tuya.smart.scene.base.bean;

import com.tuya.smart.android.device.bean.ValueSchemaBean;

public class FunctionListBeanWrapper extends com.tuyasmart.stencil.bean.ActionBeanWrapper {
    private com.tuya.smart.scene.base.bean.ExtraPropertyBean extraProperty;
    private long dpId;
    private String name;
    private com.tuya.smart.home.sdk.bean.scene.FunctionDataPoint.StepDpPropertyBean stepHighDpProperty;
    private com.tuya.smart.home.sdk.bean.scene.FunctionDataPoint.StepDpPropertyBean stepLowDpProperty;
    /**
     * Value schema of the function, set through setValueSchemaBean; getValueUnit reads it only
     * when valueUnit is null.
     */
    private ValueSchemaBean valueSceheamData;
    private long id;
    private int functionType;
    private String type;
    /**
     * The picked key, of any type; it is matched against rangeKeys by String.valueOf, so an
     * Integer 1 and a String "1" count as the same key.
     */
    private Object chooseKey;
    /**
     * Display texts parallel to rangeKeys: the entry at index i is shown for the key at index i.
     * The raw List leaves the element type open.
     */
    private java.util.List rangeValues;
    private java.util.List rangeKeys;
    private boolean editable;
    private String valueType;
    private String defaultValue;
    private String dpCode;
    private String valueUnit;

    /** The chosen value as shown: its text among the range values, else the value itself; empty when none. */
    public String getChooseRangeValue() {
        // No choice yet gives the empty string, not the text "null".
        if (chooseKey == null) {
            return "";
        }
        // Both lists must be present for a lookup; if either is null the raw key is shown instead.
        if (rangeKeys != null && rangeValues != null) {
            // The loop stops at the shorter list, so keys without a value are never matched.
            // Example: keys [0,1,2], values ["Off","Low"], chooseKey 2 falls through and returns
            // "2".
            for (int i = 0; i < rangeKeys.size() && i < rangeValues.size(); i++) {
                // String forms are compared so keys of different boxed types still match; if a key
                // repeats, the first index wins.
                if (String.valueOf(rangeKeys.get(i)).equals(String.valueOf(chooseKey))) {
                    return String.valueOf(rangeValues.get(i));
                }
            }
        }
        // Fallback is the key's own string form, e.g. chooseKey 25 with no matching key returns
        // "25".
        return String.valueOf(chooseKey);
    }

    /** The unit the value shows with: its own, else its value schema's, else none. */
    public String getValueUnit() {
        // Only null triggers the fallback, so an empty unit string is returned as is.
        if (valueUnit != null) {
            return valueUnit;
        }
        // A null schema and a schema with a null unit both give the empty string.
        return valueSceheamData == null || valueSceheamData.getUnit() == null ? "" : valueSceheamData.getUnit();
    }

    public com.tuya.smart.scene.base.bean.ExtraPropertyBean getExtraProperty() {
        return extraProperty;
    }

    public long getDpId() {
        return dpId;
    }

    public String getName() {
        return name;
    }

    public com.tuya.smart.home.sdk.bean.scene.FunctionDataPoint.StepDpPropertyBean getStepHighDpProperty() {
        return stepHighDpProperty;
    }

    public com.tuya.smart.home.sdk.bean.scene.FunctionDataPoint.StepDpPropertyBean getStepLowDpProperty() {
        return stepLowDpProperty;
    }

    public ValueSchemaBean getValueSceheamData() {
        return valueSceheamData;
    }

    public long getId() {
        return id;
    }

    public int getFunctionType() {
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

    public void setId(long id) {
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

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setDpId(long dpId) {
        this.dpId = dpId;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public void setValueSchemaBean(com.tuya.smart.android.device.bean.ValueSchemaBean valueSchemaBean) {
        this.valueSceheamData = valueSchemaBean;
    }

    public void setStepLowDpProperty(com.tuya.smart.home.sdk.bean.scene.FunctionDataPoint.StepDpPropertyBean stepLowDpProperty) {
        this.stepLowDpProperty = stepLowDpProperty;
    }

    public void setStepHighDpProperty(com.tuya.smart.home.sdk.bean.scene.FunctionDataPoint.StepDpPropertyBean stepHighDpProperty) {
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
