/*
 * Public-field holder of a value point's limits, Serializable so it can travel in bundles or
 * streams. For example, with min 0, max 1000 and scale 1, a stored 235 shows as 23.5.
 */
package com.tuya.smart.android.device.bean;

/**
 * The property of a value data point: range, step, scale (the value shown is value / 10^scale)
 * and unit.
 */
public class ValueSchemaBean implements java.io.Serializable {
    public int min;
    public int max;
    public int step;
    public int scale;
    public String unit;

    public int getMin() { return min; }
    public void setMin(int min) { this.min = min; }
    public int getMax() { return max; }
    public void setMax(int max) { this.max = max; }
    public int getStep() { return step; }
    public void setStep(int step) { this.step = step; }
    public int getScale() { return scale; }
    public void setScale(int scale) { this.scale = scale; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
}
