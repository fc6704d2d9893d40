package com.tuya.smart.home.sdk.bean.scene;

import java.util.Map;
import com.tuya.smart.android.device.bean.ValueSchemaBean;

public class FunctionDataPoint {
    private String dpId;
    private Map tasks;
    private String type;
    private ValueSchemaBean valueSceheamData;
    private String valueType;
    private String stepLowDpProperty;
    private String stepHighDpProperty;
    private String dpCode;
    private boolean editable;
    private String defaultValue;

    public String getDpId() {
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

    public String getStepLowDpProperty() {
        return stepLowDpProperty;
    }

    public String getStepHighDpProperty() {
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
}
