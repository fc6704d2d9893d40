package com.tuya.smart.android.device.bean;

public class ValueSchemaBean {
    private String min;
    private String max;
    private String step;
    private String scale;
    private String unit;

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getStep() {
        return step;
    }

    public String getScale() {
        return scale;
    }

    public String getUnit() {
        return unit;
    }
}
